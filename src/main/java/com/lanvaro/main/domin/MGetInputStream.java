package com.lanvaro.main.domin;

import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTableFilePartialException;
import com.tellera.exception.MTransitionInException;
import com.tellera.exception.MTransitionTableException;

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

import jxl.Cell;
import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Opens a data file by path. The path may point inside a zip archive, e.g. d:\a.zip\dir\x.txt.
 */
public class MGetInputStream {
	private File file;
	private String houzui = "";//用户上传文件的后缀名
	private String name = "";//文件的名字
	private InputStream in;
	private ZipFile zf=null;
	private String[][] Data;
	private String url;//文件的路径
	private String secondname = "";//如果文件是压缩文件，此文件是数据文件，那么，这里设置数据文件的名称
	private String secondurl = "";
	private BufferedReader reader;//流
	private Sheet sheet;//工作簿
	private int startrow;//表头数据开始的行数
    
	private String[] columnName;//列头
	private String[][] PortionData;//部分数据
	
//初始化
	public MGetInputStream(String url,int startrow){
		this.url=url;
		this.startrow=startrow;
	}
	
/**
 * 获取文件的输入流BufferedReader类型
 * @return reader
 * @throws ZipException
 * @throws FileNotFoundException
 * @throws IOException
 * @throws MNonsupportFileTypeException 
 * @throws MTransitionInException 
 */
	@SuppressWarnings("resource")
	public BufferedReader getreader() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException{
		// getreader and getsheet share one stream, so whatever one reads is gone for the other.
		if(reader==null){
			if(in==null){
				setIN();
			}
				reader=new BufferedReader(new InputStreamReader(in));
			}
		
		return reader;
	}

	/**
	 * 获取Excel表格的数据
	 * @return Exceldata
	 * @throws BiffException 
	 * @throws IOException 
	 * @throws MNonsupportFileTypeException 
	 * @throws MTransitionInException 
	 */
	public Sheet getsheet() throws BiffException,IOException, MNonsupportFileTypeException, MTransitionInException{
		if(sheet==null){
			Workbook book=null;
			if(in==null){
				setIN();
			}
				book = Workbook.getWorkbook(in);
				sheet=book.getSheet(0);
		}
		return sheet;
	}
	
	/**
	 * 获取文件的名字
	 * @return name
	 */
	public String getname(){
		// init fills name, houzui, secondurl and secondname together.
		if(this.name.equals("")||this.name==null)
			this.init();
		return this.name;
	}

	/**
	 * 获取文件的解压之后的数据文件的名字
	 * @return
	 */
	public String getsecondname(){
		if(this.secondname.equals("")||this.secondname==null){
			this.init();
		}
		return secondname;
	}
	
	/**
	 * 获取文件的后缀名
	 * @return houzui
	 */
	public String gethouzui(){
		 if(this.houzui.equals("")||this.houzui==null)
			 this.init();
		 return this.houzui;
	}
	
	/**
	 * 获取文件所在的上级路径，若文件位于压缩包内则为压缩文件的路径
	 * @return secondurl
	 */
	public String getsecondurl(){
		 if(this.secondurl.equals("")||this.secondurl==null)
			 this.init();
		 return this.secondurl;
	}
	
	//初始化
	private void init(){
		// With no dot, lastIndexOf gives -1 and the whole path becomes the extension.
		int x=this.url.lastIndexOf(".");
		this.houzui=this.url.substring(x+1);
		//获取用户上传的文件名
		int xx=this.url.lastIndexOf("\\");
		// Backslash is tried first, then slash. A path with neither gives -1, and substring(0,-1)
		// throws.
		if(xx<0)  xx=this.url.lastIndexOf("/");
		this.name=this.url.substring(xx+1);
		
		this.secondurl=this.url.substring(0,xx);
		
		int m=this.secondurl.indexOf(".zip");
		// Example: d:\a.zip\dir\x.txt gives secondurl d:\a.zip, secondname dir, name x.txt. A file
		// at the archive root gives an empty secondname.
		if(m>0){
			this.secondurl=this.secondurl.substring(0,m+4);
			this.secondname=this.url.substring(Math.min(m+5,xx),xx);
			// Zip entry names use forward slashes.
			this.secondname=this.secondname.replace("\\", "/");
		}
		
	}
	
	/**
	 * 设置流
	 * @throws ZipException 
	 * @throws FileNotFoundException 
	 * @throws MNonsupportFileTypeException 
	 * @throws MTransitionInException 
	 */
	public void setIN() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException{
			this.file=new File(this.url);
			System.out.println(this.url);
			// A path that exists but is not a regular file is rejected. A path that does not exist
			// is treated as an entry inside a zip.
			if (file.exists()&file.isFile()) {
				in = new FileInputStream(file);
				
				// A gz file is decompressed without checking the type inside it. Other extensions
				// must be xls, txt or bed in exactly the listed cases.
				if(this.gethouzui().equals("gz")||this.gethouzui().equals("GZ")||this.gethouzui().equals("Gz"))
						in=new GZIPInputStream(in);	
				else if(!this.gethouzui().equals("xls")&&!this.gethouzui().equals("Xls")&&!this.gethouzui().equals("XLS")&&!this.gethouzui().equals("TXT")&&!this.gethouzui().equals("Txt")&&!this.gethouzui().equals("txt")&&!this.gethouzui().equals("bed")&&!this.gethouzui().equals("Bed")&&!this.gethouzui().equals("BED")){
					this.setclose();
					throw new MNonsupportFileTypeException();
				}
			} else {
				if(file.exists())
					throw new MTransitionInException();
				
				this.file=new File(this.getsecondurl());
				zf=new ZipFile(this.file);
				in = zf.getInputStream(zf.getEntry((this.getsecondname().equals("")?"":this.getsecondname()+"/")+this.getname()));
				
				if(this.gethouzui().equals("gz")||this.gethouzui().equals("GZ")||this.gethouzui().equals("Gz")){
						in=new GZIPInputStream(in);	
				}
				else if(!this.gethouzui().equals("xls")&&!this.gethouzui().equals("Xls")&&!this.gethouzui().equals("XLS")&&!this.gethouzui().equals("TXT")&&!this.gethouzui().equals("Txt")&&!this.gethouzui().equals("txt")&&!this.gethouzui().equals("Bed")&&!this.gethouzui().equals("bed")&&!this.gethouzui().equals("BED")){
					this.setclose();
					throw new MNonsupportFileTypeException();
				}
			}
	}
	/**
	 * 获取流
	 * @return in
	 * @throws ZipException 
	 * @throws FileNotFoundException 
	 * @throws MNonsupportFileTypeException 
	 * @throws MTransitionInException 
	 */
//获取一个流
	@SuppressWarnings("resource")
	public InputStream getIn() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException {
		if(in==null)
			setIN();
		return in;
	}
	
	/**
	 * 设置流
	 * @param in
	 */
	public void setIn(InputStream in) {
		this.in = in;
	}

	
	/**
	 * 关闭流
	 * @throws IOException
	 */
	public void setclose() throws IOException {
		
		// Closes the reader, else the stream, and then the archive.
		if(reader!=null)
			reader.close();
		else if(in!=null)
			in.close();
		if(zf!=null)
			zf.close();
	}

	/**
	 * 获得列头
	 * @return columnName
	 * @throws BiffException 
	 * @throws IOException 
	 * @throws MTransitionInException 
	 * @throws MNonsupportFileTypeException 
	 * @throws MTableFilePartialException 
	 * @throws MTransitionTableException 
	 */
	public String[] getColumnName() throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException, MTableFilePartialException {
		if(this.columnName==null){
			// columnName is filled as a side effect of getPortionData.
			this.PortionData=this.getPortionData();
		}
		return this.columnName;
	}

	/**
	 * 设置列头
	 * @param columnName
	 */
	public void setColumnName(String[] columnName) {
		this.columnName = columnName;
	}


	/**
	 * 设置部分数据
	 * @param PortionData the PortionData to set
	 */
	public void setPortionData(String[][] portionData) {
		PortionData = portionData;
	}

	/**
	 * 获取部分数据
	 * @return PortionData
	 * @throws MTableFilePartialException 
	 * @throws MTransitionTableException 
	 * @throws MTransitionInException 
	 * @throws MNonsupportFileTypeException 
	 * @throws IOException 
	 * @throws BiffException 
	 */
	public String[][] getportionData() throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException, MTableFilePartialException {
		if(this.PortionData==null){
			this.PortionData=this.getPortionData();
		}		
		return this.PortionData;
	}

	/**
	 * 获取列头及一部分数据，一般一次获取50条数据
	 * @throws BiffException 
	 * @throws IOException 
	 * @throws MNonsupportFileTypeException 
	 * @throws MTransitionInException 
	 * @throws IOException 
	 * @throws MTableFilePartialException 
	 * @throws MTransitionTableException 
	 */
	private String[][] getPortionData() throws BiffException, IOException, MNonsupportFileTypeException, MTransitionInException, MTransitionTableException, MTableFilePartialException {
	
		 // The header must be read first because it consumes leading lines of the same reader, so
		 // data reading resumes after them. With startrow 0, the first text line counts the columns
		 // and is read again as data.
		 columnName=this.getcolumnname();
		//默认数据文件数据是按行排布的，就是同一个甲基化位点多个样本的的甲基化值在一行上
		if(this.gethouzui().equals("xls")||this.gethouzui().equals("Xls")||this.gethouzui().equals("XLS")){
			int m = this.getsheet().getColumns();		
			// At most 50 rows from startrow. Example: startrow 1 with 30 sheet rows gives 29.
			if(this.getsheet().getRows()>this.startrow+50)
				this.Data = new String[50][m];
			else
				this.Data = new String[this.getsheet().getRows()-this.startrow][m];
			
			for (int i = startrow; i < Data.length+this.startrow; i++) {
					for (int j = 0; j < m; j++) {
						try{
							// Numeric cells are read as doubles. Anything else falls back to its
							// text, and a missing cell raises MTableFilePartialException.
							NumberCell numberCell = (NumberCell) this.getsheet()
									.getRow(i)[j];
							double namberValue = numberCell.getValue();
							this.Data[i-this.startrow][j] = Double.toString(namberValue);
						}catch(Exception e){
							try{
								this.Data[i-this.startrow][j] = this.getsheet().getRow(i)[j].getContents();
							}catch(Exception ee)
							{
								throw new MTableFilePartialException();
							}
						}
					}			
			}
		}else{
			String str=this.getreader().readLine();
			String[] row=null;
			int end=0;
			// At most 50 rows, cut to the lines read. Rows may differ in length.
			this.Data = new String[50][];
			try{
				while(str!=null&&end<50){
					row=str.split("\t");
					this.Data[end]=row;
					end++;
					str = this.getreader().readLine();
				}
			}catch(Exception e){
				throw new MTransitionTableException();
			}		
			this.Data = java.util.Arrays.copyOf(this.Data, end);
		}
		this.setclose();
		return Data;		
	}
/**
 * 获取表头
 * @return
 * @throws ZipException
 * @throws FileNotFoundException
 * @throws IOException
 * @throws MNonsupportFileTypeException 
 * @throws MTransitionInException 
 * @throws BiffException 
 * @throws MTransitionTableException 
 */
	private String[] getcolumnname() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException, BiffException, MTransitionTableException{
		String[] columns=null;
		if(this.gethouzui().equals("xls")||this.gethouzui().equals("Xls")||this.gethouzui().equals("XLS")){
			int m = this.getsheet().getColumns();	
			columns=new String[m];	
			if(startrow>0){
				// startrow is counted from 1, so the header is sheet row startrow-1.
				Cell[] cell =getsheet().getRow(startrow-1);
				for(int i=0;i<m;i++)
				columns[i]=cell[i].getContents();
			}
			else{
				for(int i=0;i<m;i++)
					columns[i]=this.name+" column "+i;
			}
		}else{
			String[] cstr=null;
			String str;
			if(startrow>0){
				// Skips startrow-1 lines, so line number startrow is the header. An empty file
				// gives a null line, which split turns into MTransitionTableException.
				for(int i=0;i<startrow-1;i++){
					str=this.getreader().readLine();
				}
				str=this.getreader().readLine();
				try{
					columns=str.split("\t");
					
				}catch(Exception e){
					throw new MTransitionTableException();
				}	
			}else{
				this.getreader().mark(1<<20);
				str=this.getreader().readLine();
				try{
					cstr=str.split("\t");
				}catch(Exception e){
					throw new MTransitionTableException();
				}
				this.getreader().reset();
				columns=new String[cstr.length];
				for(int i=0;i<cstr.length;i++)
					columns[i]=this.name+" column "+i;
			}
		}
		return columns;
	}
}
