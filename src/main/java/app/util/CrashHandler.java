/*
 * Installs itself as the default uncaught-exception handler. When a thread dies with an exception,
 * it writes package version details, the readable Build fields and the stack trace to a
 * timestamped log file, then ends the process. init must run first: it stores the context that
 * collectDeviceInfo uses and remembers the previous default handler. uncaughtException calls
 * handleException, which fills the shared deviceInfo map before saveCrashInfo turns that map and
 * the trace into the file contents.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

	//系统默认的UncaughtException处理类 
	public Thread.UncaughtExceptionHandler defaultHandler;

	//CrashHandler实例
	public static CrashHandler instance = new CrashHandler();

	//程序的Context对象
	public Context context;

	//用来存储设备信息和异常信息 
	public Map<String, String> deviceInfo = new HashMap<String, String>();

	//用于格式化日期,作为日志文件名的一部分 
	public DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
	public static final String TAG = "xhf";

	/** 获取CrashHandler实例 ,单例模式 */
	public static CrashHandler getInstance() {
		return instance;
	}

	/**
	 * 初始化
	 *
	 * @param context
	 */
	public void init(Context context) {
		this.context = context;
		// The previous default is captured before this handler replaces it, so uncaughtException
		// can still hand cases back to it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		Logger.debug(TAG,"初始化CrashHandler");
	}

	/**
	 * 当UncaughtException发生时会转入该函数来处理
	 */
	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		Logger.error(TAG,ex.getMessage());
		// handleException returns false only for a null throwable; then the saved handler takes
		// over if one exists, and every other case ends the process here.
		if (!handleException(ex) && defaultHandler != null) {
			//如果用户没有处理则让系统默认的异常处理器来处理
			defaultHandler.uncaughtException(thread, ex);
		} else {
			//Sleep一下后结束程序
			try {
				// Waits three seconds before the kill; an interrupt is logged and the kill still
				// happens.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				Logger.error(TAG,"error : ", e);
			}
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(1);
		}
	}

	/**
	 * 自定义错误处理,收集错误信息并保存到文件.
	 *
	 * @param ex
	 * @return true:如果处理了该异常信息;否则返回false.
	 */
	public final boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		//收集设备参数信息 
		collectDeviceInfo(context);
		//保存日志文件 
		saveCrashInfo(ex);
		return true;
}

	/**
	 * 收集设备参数信息
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			// NameNotFoundException is caught, so the version entries are skipped but the Build
			// fields below are still collected.
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
			if (pi != null) {
				// A null versionName is stored as the literal text "null"; versionCode becomes its
				// decimal string.
				String versionName = pi.versionName == null ? "null" : pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Logger.error(TAG,"an error occured when collect package info", e);
		}
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				// get(null) reads static fields; an instance field or a null value throws, is
				// caught for that field alone and is skipped.
				deviceInfo.put(field.getName(), field.get(null).toString());
				Logger.debug(TAG,field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Logger.error(TAG,"an error occured when collect crash info", e);
			}
		}
	}

	/**
	 * 保存错误信息到文件中
	 *
	 * @param ex
	 * @return 返回文件名称
	 */
	public String saveCrashInfo(Throwable ex) {
		try {
			StringBuffer sb = new StringBuffer();
			// deviceInfo is a HashMap that keeps entries from earlier calls, so line order in the
			// file is unspecified.
			for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				sb.append(key + "=" + value + "\n");
			}
			StringWriter writer = new StringWriter();
			PrintWriter printWriter = new PrintWriter(writer);
			ex.printStackTrace(printWriter);
			printWriter.close();
			String result = writer.toString();
			sb.append(result);
			try {
				long timestamp = System.currentTimeMillis();
				String time = dateFormat.format(new Date());
				// Gives a name like crash-<yyyy-MM-dd-HH-mm-ss>-<millis>.log; the millisecond
				// count keeps names distinct within the same second.
				String fileName = "crash-" + time + "-" + timestamp + ".log";

				String path=PathUtils.getCrashLogDir();
				File dir = new File(path);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				// The path and file name are joined without a separator, so the crash log
				// directory string must end with one.
				FileOutputStream fos = new FileOutputStream(path+fileName);
				fos.write(sb.toString().getBytes());
				fos.close();
				return fileName;
			} catch (Exception e) {
				Logger.error(TAG,"an error occured while writing file...", e);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null result means the file was not written.
		return null;
	}
}
