/*
 * Gson type token that carries the ProductData type for JSON conversion.
 */
package pellevan.saykit.core

import com.google.gson.reflect.TypeToken

internal class ProductTypeToken : TypeToken<ProductData>()
