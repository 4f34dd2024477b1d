/*
 * Measures files and directories in bytes and turns byte counts into numbers or labels in B, KB,
 * MB or GB, using 1024 as the step. getPathSize picks either file or recursive directory
 * measuring, then converts the result with convertSize.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FileSizeUtils {

	/**
	 * 转换文件大小,指定转换的类型
	 *
	 * @param fileS 文件大小
	 * @param unit 类型：1为B、2为KB、3为MB、4为GB
	 */
	public static double convertSize(long fileS, int unit) {
		// Locale.ROOT keeps '.' as the decimal separator so Double.valueOf can parse the text.
		// 1536 bytes in unit 2 gives 1.5, formatted as "1.50", and is returned as 1.5.
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
		double fileSizeLong = 0;
		switch (unit) {
			case 1:
				fileSizeLong = fileS;
				break;
			case 2:
				fileSizeLong = (double) fileS / 1024;
				break;
			case 3:
				fileSizeLong = (double) fileS / (1024 * 1024);
				break;
			case 4:
				fileSizeLong = (double) fileS / (1024 * 1024 * 1024);
				break;
			default:
				return 0.0;
		}
		return Double.valueOf(df.format(fileSizeLong));
	}

	/**
	 * 自动计算文件存储大小 ,byte（字节）、KB(千字节)、MB（兆）和GB
	 *
	 * @param fileS         传入文件的大小
	 * @param decimalStatus 是否以小数形式展示，false以整数形式展示
	 */
	public static String formatSize(long fileS, boolean decimalStatus) {
		// df uses the default locale. decimalStatus only changes B and KB: 1536 bytes gives
		// "1.50KB" with it and "1KB" without, because integer division drops the remainder. MB and
		// GB always keep two decimals.
		DecimalFormat df = new DecimalFormat("#.00");
		DecimalFormat df2 = new DecimalFormat();
		String fileSizeString = "";
		if (fileS == 0) {
			return "0B";
		}
		if (fileS < 1024) {
			if (decimalStatus) {
				fileSizeString = df.format((double) fileS) + "B";
			} else {
				fileSizeString = df2.format(fileS) + "B";
			}
		} else if (fileS < 1048576) {
			if (decimalStatus) {
				fileSizeString = df.format((double) fileS / 1024) + "KB";
			} else {
				fileSizeString = df2.format(fileS / 1024) + "KB";
			}
		} else if (fileS < 1073741824) {
			fileSizeString = df.format((double) fileS / 1048576) + "MB";
		} else {
			fileSizeString = df.format((double) fileS / (1024 * 1048576)) + "GB";
		}
		return fileSizeString;
	}

	/**
	 * 获取文件指定文件的指定单位的大小
	 *
	 * @param path     文件路径
	 * @param sizeType 获取大小的类型1为B、2为KB、3为MB、4为GB
	 * @return double值的大小
	 */
	public static double getPathSize(String path, int sizeType) {
		File file = new File(path);
		long blockSize = 0;
		try {
			if (file.isDirectory()) {
				blockSize = getDirectorySize(file);
			} else {
				blockSize = getFileSize(file);
			}
		} catch (Exception e) {
			// A failure leaves blockSize at 0, so the caller sees 0 rather than an error.
			e.printStackTrace();
			Logger.w("获取文件大小失败!");
		}
		return convertSize(blockSize, sizeType);
	}

	/**
	 * 获取指定文件大小，文件不存在时会创建该文件
	 */
	public static long getFileSize(File f) throws Exception {
		long size = 0;
		if (f.exists()) {
			try (FileInputStream fis = new FileInputStream(f)) {
				size = fis.getChannel().size();
			}
		} else {
			// A missing file is created empty as a side effect and reported as size 0.
			f.createNewFile();
			Logger.w("文件不存在!");
		}
		return size;
	}

	/**
	 * 获取指定文件夹大小
	 */
	public static long getDirectorySize(File f) throws Exception {
		long size = 0;
		// listFiles returns null when the directory cannot be read, so the loop throws
		// NullPointerException, which getPathSize catches.
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getDirectorySize(flist[i]);
			} else {
				size = size + getFileSize(flist[i]);
			}
		}
		return size;
	}
}
