/*
 * Timber tree that writes each log call as one text line into rotating files in a private app
 * directory. Calls tagged OkHttp go to a network log and all others go to an app log. newInstance
 * builds a FileHandler and a java.util.logging Logger for each log, and log() formats each call
 * and forwards it to the matching Logger. zipLogs packs the current files into one zip while the
 * tree is out of Timber.
 */
package com.evmemex.logging

import android.content.Context
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.logging.FileHandler
import java.util.logging.Filter
import java.util.logging.Formatter
import java.util.logging.Level
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

internal class FileLoggerTree private constructor(
  private val appLogHandler: FileHandler,
  private val appLogger: Logger,
  private val networkLogHandler: FileHandler,
  private val networkLogger: Logger,
  private val baseFolder: File,
  private val documentDir: File
) : Timber.Tree() {

  /**
   * SimpleDateFormat is not thread-safe, hence the synchronized use in formatMessage; the trailing
   * space ends the timestamp.
   */
  private val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss ", Locale.US)

  companion object {

    fun newInstance(
      context: Context
    ): FileLoggerTree {
      val logDir = context.getDir("LOGS", Context.MODE_PRIVATE)
      val appLogHandler = newHandler(logDir, "App")
      val appLogger = newLogger("App", appLogHandler)
      val networkLogHandler = newHandler(logDir, "Network")
      val networkLogger = newLogger("Network",  networkLogHandler)

      return FileLoggerTree(
        appLogHandler = appLogHandler,
        appLogger = appLogger,
        networkLogHandler = networkLogHandler,
        networkLogger = networkLogger,
        baseFolder = logDir,
        documentDir = getDownloadsDir(context)
      )
    }

    private fun getDownloadsDir(context: Context): File {
      val downloadDirName = Environment.DIRECTORY_DOWNLOADS
      // Takes the first external files dir for downloads, or else a folder of the same name in
      // internal storage, and creates it.
      return (ContextCompat.getExternalFilesDirs(context, downloadDirName)
        .firstOrNull() ?: File(context.filesDir, downloadDirName)).also { it.mkdirs() }
    }

    private fun newHandler(
      baseFolder: File,
      name: String
    ): FileHandler {
      // The %g in the pattern is the rotation index, giving up to 4 files per name (App.0.log to
      // App.3.log), each limited to 2,097,152 bytes and appended to across restarts.
      return FileHandler("${baseFolder.absolutePath}/$name.%g.log", (1_024 * 1_024) * 2, 4, true).apply {
        formatter = object : Formatter() {
          // Writes only the preformatted message plus a newline, because formatMessage already
          // adds the timestamp, level and tag.
          override fun format(record: LogRecord?): String = "${record?.message.orEmpty()}\n"
        }
      }
    }

    private fun newLogger(name: String, handler: FileHandler) =
      Logger.getLogger(name).apply {
        addHandler(handler)
        filter = Filter { true }
        level = Level.ALL
      }
  }

  override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    val level = fromPriority(priority)
    val label = logLevelString(priority)
    // Network logs go to their own file, without level and tag
    if (tag == "OkHttp") {
      networkLogger.log(level, formatMessage(null, null, message))
    } else {
      appLogger.log(level, formatMessage(label, tag, message))
    }
  }

  fun zipLogs(): File {
    // Stop logging into the files while they are being zipped
    Timber.uproot(this)
    try {
      val zipFile = File(documentDir, "logs.zip")
      // Lock files made by FileHandler are skipped, and every other file in the folder, including
      // rotated generations, is zipped.
      val logsToExport = baseFolder.listFiles()?.filter { !it.name.endsWith(".lck") }.orEmpty()
      networkLogHandler.flush()
      appLogHandler.flush()
      Timber.d("Importing ${logsToExport.size} Files")
      // FileOutputStream truncates, so each export replaces the previous logs.zip, and entries
      // keep the plain file names.
      ZipOutputStream(FileOutputStream(zipFile)).use { zipStream ->
        logsToExport.forEach { logFile ->
          zipStream.putNextEntry(ZipEntry(logFile.name))
          FileInputStream(logFile).use { it.copyTo(zipStream) }
        }
      }
      Timber.d("Finished Logging")
      return zipFile
    } finally {
      Timber.plant(this)
    }

  }

  private fun fromPriority(priority: Int): Level {
    return when (priority) {
      Log.VERBOSE -> Level.FINER
      Log.DEBUG -> Level.FINE
      Log.INFO -> Level.INFO
      Log.WARN -> Level.WARNING
      Log.ERROR -> Level.SEVERE
      Log.ASSERT -> Level.SEVERE
      else -> Level.FINEST
    }
  }

  /**
   * Example: level "W/", tag "Api" and message "slow" give the timestamp followed by "W/Api:
   * slow"; with a null level the tag is dropped and only the timestamp and message remain.
   */
  private fun formatMessage(level: String?, tag: String?, message: String?): String {
    val date = synchronized(dateFormatter) { dateFormatter.format(Date(Calendar.getInstance().timeInMillis)) }
    val label = level ?: ""
    val tagLabel = if (level != null) "$tag: " else null
    val msg = message ?: ""
    return date + label + tagLabel.orEmpty() + msg
  }

  private fun logLevelString(priority: Int) = when (priority) {
    Log.VERBOSE -> "V/"
    Log.DEBUG -> "D/"
    Log.INFO -> "I/"
    Log.WARN -> "W/"
    Log.ERROR -> "E/"
    Log.ASSERT -> "A/"
    else -> "?/"
  }
}
