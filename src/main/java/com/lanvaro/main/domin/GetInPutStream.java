/*
 * Opens one input stream for a path that names a plain file, a gzip file, an entry inside a zip
 * archive, or a classpath resource, and reads either tab-separated text or the first sheet of an
 * xls workbook from it. The constructor chooses the source and any wrapping from the text after
 * the last dot. getcolumnname, getData and getBufferedread all read that same stream, so it is
 * consumed only once. getcolumnname therefore keeps up to ten text lines in Data or caches the
 * parsed workbook, and getData reuses what it stored. setclose ends the stream and any zip
 * archive.
 */
package com.lanvaro.main.domin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * 获得数据读取器 支持txt（bed）格式，gz压缩xls格式
 *
 */

public class GetInPutStream {   
    /**
     * Text after the last dot of the path, with its case kept; every later branch compares against
     * it exactly.
     */
    private String houzui;
    private String name;
    private InputStream in;
    private File file;
    /**
     * Set only when the path points inside a zip archive; setclose closes it after the stream.
     */
    private ZipFile zf = null;
    /**
     * Preview of at most ten rows, filled by getcolumnname for text or by getData for xls.
     */
    private String Data[][];
    /**
     * Workbook parsed by getcolumnname, kept so getData does not have to read the already consumed
     * stream again.
     */
    private Workbook book;

    public GetInPutStream(String url) {
        int x = url.lastIndexOf(".");
        houzui = url.substring(x + 1);
        // Backslash separators are tried first, and forward slashes only when the path has no
        // backslash; with neither, xx stays -1 and name is the whole path.
        int xx = url.lastIndexOf("\\");
        if (xx < 0) {
            xx = url.lastIndexOf("/");
        }
        name = url.substring(xx + 1);
        file = new File(url); //文件读取流
        if (file.exists() & file.isFile()) {
            try {
                in = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Only these three spellings of the gz suffix are decompressed. An existing file with
            // a zip suffix is given no stream.
            if (houzui.equals("gz") || houzui.equals("GZ") || houzui.equals("Gz")) {
                try {
                    in = new GZIPInputStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else if (houzui.equals("zip") || houzui.equals("Zip") || houzui.equals("ZIP")) {
                in=null;
            }
        } else if (!file.exists()) {             //如果是从解压文件中读取文件
            // Everything before the last separator; if it contains ".zip", the archive path ends
            // there and the text after the next separator is the entry name. Example:
            // "C:\data\a.zip\dir\b.txt" gives archive "C:\data\a.zip" and entry "dir/b.txt", with
            // backslashes turned into the slashes that zip entry names use.
            String string = url.substring(0, Math.max(xx, 0));
            int m = string.indexOf(".zip");
            // m > 0 needs some text before ".zip"; without a match the path is looked up as a
            // classpath resource relative to this class.
            if (m > 0) {
                string = string.substring(0, m + 4);
                name = url.substring(m + 5);
                name = name.replace("\\", "/");
                file = new File(string);
                try {
                    zf = new ZipFile(file);
                } catch (ZipException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    in = zf.getInputStream(zf.getEntry(name));
                } catch (IOException e) {
                    System.out.println("无法获得流");
                    e.printStackTrace();
                }
            } else {
                in = getClass().getResourceAsStream(url);
            }
            // Gzip wrapping comes after the zip or resource lookup, so a ".gz" entry inside an
            // archive is decompressed as well.
            if (houzui.equals("gz") || houzui.equals("GZ") || houzui.equals("Gz")) {
                try {
                    in = new GZIPInputStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            in = null;
        }
    }

    /**
     * Each call wraps the same stream in a new reader, so lines that an earlier reader already
     * buffered are not seen by the next one.
     */
    public BufferedReader getBufferedread() {
        return new BufferedReader(new InputStreamReader(in));
    }

    public String[] getcolumnname() {
        String columns[] = null;
        // The column count comes from the first line. Data takes that line and up to nine more,
        // each split on tabs, so later rows may be longer or shorter than the first.
        if (houzui.equals("txt") || houzui.equals("bed") || houzui.equals("gz")) {
            BufferedReader read = getBufferedread();
            String str = null;
            String cstr[] = null;
            try {
                str = read.readLine();
                System.out.println(str);
                cstr = str.split("\t");
                Data = new String[10][cstr.length];
                int m = 0;
                while (str != null & m < 10) {
                    System.out.println(str);
                    Data[m++] = str.split("\t");
                    str = read.readLine();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Labels are the file name plus an index, for example "b.txt column 0"; the file's own
            // header text is not used.
            columns = new String[cstr.length];
            for (int i = 0; i < cstr.length; i++) {
                columns[i] = name + " column " + i;

            }
        } else if (houzui.equals("xls")) {
            // The parsed workbook is cached in this.book because getData cannot read the stream a
            // second time.
            InputStream in = getIn();
            Workbook book = null;
            try {
                book = Workbook.getWorkbook(in);
                this.book = book;
            } catch (BiffException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Sheet rs = book.getSheet(0);
            int m = rs.getColumns();
            columns = new String[m];
            for (int i = 0; i < m; i++) {
                columns[i] = name + " column " + i;
            }
        }
        return columns;
    }

    public String[][] getData() {
        // For text suffixes nothing is read here; the result is whatever getcolumnname stored, or
        // null if it was not called.
        if (houzui.equals("xls")) {
            InputStream in = getIn();
            Workbook book = null;
            try {
                // The stream is read once: a workbook that getcolumnname parsed is taken again.
                book = this.book != null ? this.book : Workbook.getWorkbook(in);
            } catch (BiffException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Sheet rs = book.getSheet(0);
            int m = rs.getColumns();
            Data = new String[10][m];
            // Stops at ten rows or at the sheet's row count, whichever is smaller; with fewer
            // rows, the remaining rows of Data keep only nulls.
            for (int i = 0; i < Data.length && i < rs.getRows(); i++) {
                for (int j = 0; j < m; j++) {
                    try {
                        // Numeric cells go through Double.toString, so 3 becomes "3.0". For any
                        // other cell type the cast fails, and the catch falls back to the cell's
                        // displayed contents.
                        NumberCell numberCell = (NumberCell) rs.getRow(i)[j];
                        double namberValue = numberCell.getValue();
                        Data[i][j] = Double.toString(namberValue);
                    } catch (Exception e) {
                        Data[i][j] = rs.getCell(j, i).getContents();
                    }
                }
            }
        }
        return Data;
    }

    public String getName() {
        return name;
    }

    public InputStream getIn() {
        return in;
    }

    public void setIn(InputStream in) {
        this.in = in;
    }

    /**
     * Closes the stream, and then the zip file it was read from.
     */
    public void setclose() {
        // The entry stream is closed before the archive it was opened from.
        try {
            if (in != null) {
                in.close();
            }
            if(zf != null){
                zf.close(); 
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
           
    }
}
