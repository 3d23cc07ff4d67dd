package com.lanvaro.main.domin;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

/**
 * A File that presents a .zip file as a directory whose list() returns the archive's entry names.
 */
public class FileGZip extends File {
	private static final long serialVersionUID = 1L;
	/**
	 * Set only by the String constructor. isZIPfile reads it, so it needs an object built from a
	 * String path.
	 */
	private String pathname;
    private ZipFile zipfile;
    /**
     * 构造函数
     * 
     * @param parent
     *            --父目录
     * @param child
     *            --子目录
     */
    public FileGZip(File parent, String child) {
        super(parent, child);
    }

    /**
     * 构造函数
     * 
     * @param parent
     *            --父目录
     * @param child
     *            --子目录
     */
    public FileGZip(String parent, String child) {
        super(parent, child);
    }

    /**
     * 构造函数
     * 
     * @param uri
     *            --文件路径指向的URI
     */
    public FileGZip(URI uri) {
        super(uri);
    }

    /**
     * 构造函数
     * 
     * @param urlname
     *            --文件路径
     */
    public FileGZip(String urlname) {
        super(urlname);
        pathname = urlname;
    }

    /**
     * 判断当前文件是否为zip文件
     * 
     * @return boolean 是zip文件返回true，否则false
     */
    public boolean isZIPfile() {
        int i = pathname.lastIndexOf(".");
        // i > 0, so a path whose only dot is its first character, such as ".zip", does not count.
        // Only "zip", "ZIP" and "Zip" match.
        if (i > 0) {
            String str = pathname.substring(i + 1);
            // A directory whose name ends in .zip is not treated as an archive.
            if (this.isFile()
                    && (str.equals("zip") || str.equals("ZIP") || str
                            .equals("Zip")))
                return true;
            return false;
        }
        return false;
    }

    /**
     * 判断此抽象路径名表示的文件是否是一个目录
     * 
     * @return boolean ，如果由此抽象路径名表示的文件是一个目录则返回true；否则返回false
     */
    @Override
    public boolean isDirectory() {
        // Reporting archives as directories lets tree-building code descend into them.
        if (isZIPfile())
            return true;
        else
            return super.isDirectory();
    }

    /**
     * 返回由此抽象路径名表示的目录中的文件和目录的名称所组成字符串数组，如果此抽象路径名不表示一个目录，那么此方法将返回
     * null。如果目录为空，则数组也为空
     * 
     * @return String[] --文件和目录的名称所组成字符串数组
     */
    @Override
    public String[] list() {
        if (isZIPfile()) {
            try {
                zipfile = new ZipFile(this);
            } catch (ZipException e) {
                e.printStackTrace();
                return new String[0];
            } catch (IOException e) {
                e.printStackTrace();
                return new String[0];
            }
            // Names are full entry paths inside the archive, such as "dir/file", in one flat list
            // rather than nested. Each call opens the archive again and closes it. An archive that
            // cannot be read lists nothing.
            Enumeration<? extends ZipEntry> en = zipfile.entries();
            String[] string = new String[zipfile.size()];
            int m = 0;
            while (en.hasMoreElements()) {
                ZipEntry ze = en.nextElement();
                string[m++] = ze.toString();
            }
            try {
                zipfile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return string;
        } else
            return super.list();
    }

    public static void main(String[] args) {

        String strs = "C:/Documents and Settings/Administrator/桌面/qqbm_4.2.7";
        FileGZip fz = new FileGZip(strs);
        String[] str = fz.list();
        for(int i =0;i<str.length;i++){
        	System.out.println(str[i]);
        }        
    }
}
