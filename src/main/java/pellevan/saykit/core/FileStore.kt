/*
 * Wraps one named file inside the SayKit directory, reading the whole file as UTF-8 and
 * overwriting it on each write. Each instance guards its file with its own lock, so calls on one
 * FileStore never interleave, but two instances naming the same file share no lock.
 * readTextSuspend wraps readText and turns any failure into a logged sk_exception event and empty
 * text.
 */
package pellevan.saykit.core

import java.io.File
import java.io.IOException
import kotlin.synchronized
import kotlin.text.Charsets
import okio.buffer
import okio.sink
import okio.source

class FileStore(name: String)
{
  suspend fun readTextSuspend(): String
  {
    val text = try {
      readText()
    }
    catch (e: Throwable)
    {
      val message = "FileSystemService: ${file.path}: ${e.message}"
      Logger.log(message)
      ServiceLocator.eventReporter.value.logEvent(
        "sk_exception",
        extra = "FileSystemService: ReadFile from ${file.path} ; ${e.message}"
      )
      ""
    }
    return text
  }

  /**
   * This runs before the file property below, because Kotlin runs initializers in declaration
   * order, so the directory service is resolved before the path is built.
   */
  init {
    ServiceLocator.sayKitDirectory.value
  }

  private val file = File(fileSystem.getDirectory(), name)
  private val lock = Any()

  fun readText(): String
  {
    synchronized(lock) {
      if (!file.exists()) { throw IllegalStateException("File does not exists") }
      return file.source().buffer().use { it.readString(Charsets.UTF_8) }
    }
  }

  fun getPath(): String {
    return file.absolutePath
  }

  @Throws(IOException::class)
  fun writeText(contents: String)
  {
    synchronized(lock) {
      if (!file.exists()) {
        file.createNewFile()
      }
      // sink(false) truncates instead of appending, so each write replaces the whole file.
      file.sink(false).buffer().use { it.writeString(contents, Charsets.UTF_8) }
    }
  }

  fun exists(): Boolean
  {
    synchronized(lock) {
      return file.exists()
    }
  }

  private val fileSystem: SayKitDirectory
    get() = ServiceLocator.sayKitDirectory.value
}
