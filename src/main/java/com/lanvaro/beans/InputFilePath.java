/*
 * Keeps one shared input file path and derives from it the bare file name and the extension; both
 * getters call getInfilepath, so the path must be set first.
 */
package com.lanvaro.beans;

public class InputFilePath {
	/**
	 * Epidiff软件的输入文件路径
	 */
	private static String infilepath=null;
	private static String filename=null;
	private static String filepostfix=null;
	public static String getInfilepath() {
		return infilepath;
	}
	public static void setInfilepath(String infilepath) {
		InputFilePath.infilepath = infilepath;
	}
	public static String getFilename() {
		// Tries '/' first and then '\\'; if neither is present pos stays -1, and substring(0)
		// returns the whole path.
		int pos = getInfilepath().lastIndexOf('/');
        if (pos < 0)
            pos = getInfilepath().lastIndexOf('\\');
		filename = getInfilepath().substring(pos + 1);
		return filename;
	}
	public static String getFilepostfix() {
		int pos = getInfilepath().lastIndexOf('.');
        // pos > 0 skips a dot in the first character. With no usable dot, the postfix from an
        // earlier call is returned, or null if there was none.
        if (pos > 0)
			filepostfix = getInfilepath().substring(pos + 1);
		return filepostfix;
	}
}
