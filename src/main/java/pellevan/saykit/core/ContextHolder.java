package pellevan.saykit.core;

import android.content.Context;

public interface ContextHolder {
   Context getContext();
}
