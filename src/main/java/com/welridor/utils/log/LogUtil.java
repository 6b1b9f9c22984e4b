/*
 * Singleton logger. info prints a message to logcat under a fixed tag and also appends it, with
 * the caller's location and a timestamp, to log.txt in a per-day folder under the path that
 * LogConfig gives for the level. init must run first, because saveLog reads logConfig without
 * checking it for null. openLog gates both outputs.
 */
package com.welridor.utils.log;

import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 输出日志的工具类
 */
public class LogUtil {

	public static LogUtil instance;
	private LogConfig logConfig;
	private boolean openLog = true;

    /**
     * This is 204800 bytes. Once log.txt is larger than this it is deleted before the next append,
     * so the file starts again empty rather than rolling over.
     */
    private static final int LOG_SIZE = 200*1024;
    private static final String LOG_NAME="log.txt";

    /**
     * SimpleDateFormat is not thread-safe, so saveLog locks on this object. write runs inside that
     * lock, which also covers fileformatter.
     */
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault());
	/**
	 * Names the day folder; for example, March 5 gives "0305".
	 */
	private DateFormat fileformatter=new SimpleDateFormat("MMdd", Locale.getDefault());

    /**  设置是否输入打印日志  */
	public boolean isOpenLog() {
		return openLog;
	}

	public void setOpenLog(boolean openLog) {
		this.openLog = openLog;
	}

	/**
	 * 构造方法，私有
	 */
	private LogUtil(){}


	/**
	 * 单例模式，获取唯一实例
	 */
	public synchronized static LogUtil getInstance(){
		if(instance == null){
			instance = new LogUtil();
		}
		return instance;
	}

	/**
	 * 初始化，必须
	 */
	public void init(LogConfig _logConfig) {
		this.logConfig = _logConfig;
		File dir = new File(_logConfig.getDefaultLogPath());
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * 获取当前保存配置
	 */
	public LogConfig getLogConfig() {
		return logConfig;
	}

	/*** 打印log，同时将其记录保存起来
	 * @param logLevel 输出等级
     * @param logMsg 输出信息字符串
     */
	public void info(LogLevel logLevel,String logMsg)  {
		// A null or empty message is replaced by an error entry. That text is not empty, so the
		// recursion stops after one level.
		if (TextUtils.isEmpty(logMsg)) {
			getInstance().info(LogLevel.ERROR, "输出的log为空");
			return;
		}
		if (openLog) {
			printLog(logLevel, logMsg);
			saveLog(logLevel, logMsg);
		}
	}

    /*** 保存日志
     * @param logLevel
     * @param logMsg
     */
	private void saveLog(LogLevel logLevel, String logMsg){
		StringBuilder sb=new StringBuilder();

		// The fixed index 4 depends on the exact call depth from info through saveLog. Adding a
		// wrapper method, or calling saveLog from elsewhere, changes which frame's file, line and
		// method are recorded.
		StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[4];
		sb.append("[");
		sb.append(stackTrace.getFileName());
		sb.append("(");
		sb.append(stackTrace.getLineNumber());
		sb.append(") ");
		sb.append(stackTrace.getMethodName());
		sb.append("] ");
		sb.append(logMsg);
		logMsg=sb.toString();

		String path = logConfig.getLogPath(logLevel);
		synchronized (formatter) {
			// If LogConfig gives an empty path for a level, the message is only printed to logcat
			// and never written to a file.
			if (!TextUtils.isEmpty(path)) {
				StringBuilder logSb = new StringBuilder();
                // Builds a line such as "2024-03-05-14-02-09  gscan.TAG  [Foo.java(42) bar] msg"
                // followed by a newline.
                logSb.append(formatter.format(new Date()));
                logSb.append("  ");
				logSb.append(Constants.GSCAN_TAG);
				logSb.append("  ");
				logSb.append(logMsg);
				logSb.append("\n");
				logMsg = logSb.toString();

				write(LOG_NAME, LOG_SIZE, logMsg, logLevel);
			}
		}
	}

	/*** 打印日志,系统打印
	 * @param logLevel 输出等级
     * @param logMsg 输出信息字符串
     */
	private void printLog(LogLevel logLevel,String logMsg){

		if(LogLevel.DEBUG==logLevel){
			Log.d(Constants.GSCAN_TAG,logMsg);
		}else if(LogLevel.INFO == logLevel){
			Log.i(Constants.GSCAN_TAG,logMsg);
		}else if(LogLevel.WARN==logLevel){
			Log.w(Constants.GSCAN_TAG,logMsg);
		}else{
			Log.e(Constants.GSCAN_TAG,logMsg);
		}
	}

    /*** 将日志保存到文件中
     * @param fileName 文件名字字符串
     * @param logFileLen 日志记录文件长度
     * @param text 需要记录的字符串
     */
	private void write(String fileName, int logFileLen, String text, LogLevel logLevel){
		try {
			// The base path is joined without a separator, so it must end with one; a base of
			// logs/ on March 5 gives logs/0305/log.txt.
			String path = logConfig.getLogPath(logLevel)+fileformatter.format(new Date())+"/";
			File targetFile = new File(path);
			if (!targetFile.exists()) {
				targetFile.mkdirs();
			}
			File log = new File(path, fileName);

			if (!log.exists()) {
				log.getParentFile().mkdirs();
				log.createNewFile();
			}
			// Size is checked before the append, so a file can grow past the limit by one entry.
			// After deletion, the append-mode FileWriter creates the file again.
			if (log.exists() && log.length() > logFileLen) {
				log.delete();
			}
			FileWriter fileWriter = null;
			try {
				fileWriter = new FileWriter(log, true);
				fileWriter.write(text);
				fileWriter.flush();
			} catch (IOException expect) {
				// Write errors go only to logcat, so reporting them never re-enters write.
				printLog(LogLevel.ERROR, String.valueOf(expect.getMessage()));
			} finally {
				if (fileWriter != null) {
					try {
						fileWriter.close();
					} catch (IOException expect) {
						printLog(LogLevel.ERROR, String.valueOf(expect.getMessage()));
					}
				}
			}
		} catch (Exception e) {
			// Failures while creating folders or the file are printed and swallowed, so logging
			// never throws back to the caller of info.
			e.printStackTrace();
		}

	}


}
