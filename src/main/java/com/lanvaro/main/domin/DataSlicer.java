package com.lanvaro.main.domin;

import com.lanvaro.utils.Futil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DataSlicer {

	/**
	 * 存放输入路径
	 */
	private String url;

	private String Pathfolder = "RanTime~~^^";   //生成path的父目录
    private String folder; //保存文件的父目录
	
	private BufferedWriter[] write;    //写文件
	
	private String[] Name;    //region名数组
	
	private int langth=0;  //总共有多少行 
	
    /**
     * 传入输入路径
     * @param url
     */
    public DataSlicer(String url) {
		this.url = url;   //待处理文件路径
		 
		
		// The url needs a separator and a later dot. substring keeps the separator, so "dir/a.bed"
		// gives folder "RanTime~~^^//a".
		int x=url.lastIndexOf("\\");      //反斜杠需要转义
		int y=url.lastIndexOf(".");
		
		if(x<0){    //此处说用来设置输出文件
			x=url.lastIndexOf("/");       //缺省时指定为当前包下 的路径
			this.folder=Pathfolder+"/"+url.substring(x, y) ;  
		}else{
			this.folder=Pathfolder+"\\"+url.substring(x, y) ;    //生成的文件名
		}
		
		// One writer is opened per region name here, truncating existing files.
		this.write=getWrite();    //写文件

	}
     
	
	public void slicer() {

		GetInPutStream in = new GetInPutStream(this.url);   //读入文件
		BufferedReader read = in.getBufferedread();  //读文件流
		String str = "";   //保存数据
		int dbdata = 0;   //Start End
		
		List<String[]> list=new ArrayList<String[]>() ;//暂时存放

		try {
			str = read.readLine();   //读一行数据
			int y=0;
			// Holds up to a million chr and position pairs. When full they are written out and the
			// buffer is reallocated.
			String[][] xinhang=new String[1000000][2]; //数据先存在
			
			
			while (str != null) {
				
				
				if(y==1000000){
					for(int r=0;r<y;r++){
						list.add(xinhang[r]);   //取数据	
						}
					     setFile(list);   //写到文件中
					list.clear();//此处要释放list
					xinhang=null ;//释放下
					xinhang=new String[1000000][2]; //重新分配
					y=0;
				}
				
				String[] hang = str.split("\t");   //切割数据
				 
				xinhang[y][0]=hang[0] ;    //取chr
				
				// A line with fewer than six tab fields (e.g. a track line) is skipped: no read.
				if(hang.length<6){ str = read.readLine(); continue; }
	
				if (hang[Futil.getStrandcolumn()].equals("+")) {   
					// For "+" the position is start plus half the length; for "-" it is end minus
					// half, floored at 0. With length 200: start 1000 gives 1100, end 150 gives
					// 50, end 80 gives 0. Any other strand reuses the previous value.
					dbdata = Integer.parseInt(hang[1]) + Futil.getExpandLength() / 2;    //起点
				} else if (hang[Futil.getStrandcolumn()].equals("-")) {
					dbdata = (Integer.parseInt(hang[2]) - Futil.getExpandLength() / 2) > 0 ? Integer.parseInt(hang[2])-Futil.getExpandLength()/2 : 0;  //终点
				} else {
					System.out.println("\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\\");
				}
				

				xinhang[y][1]=dbdata+"";
				this.langth++;
				str = read.readLine();
				y++;
			}
		
			
			in.setclose();
			read.close() ;
			
			for(int r=0;r<y;r++){
				list.add(xinhang[r]);   //将剩余数据放入list中
				}
			
			
			setFile(list);   //剩余了数据写入文件
			
			
			list.clear();//此处要释放list
			xinhang=null ;//释放下
			
			this.close();  //关闭所有文件
	
		} catch (IOException e) {
			e.printStackTrace() ;
		}
	}

	 /**
	  * 
	  * @param list  从列表中取数据
	  */
	private void setFile(List<String[]> list) {
		
	    int size=list.size();  //多少了有效数据
	    int m=0;
	    // Pairs of original index and name, sorted by name so getm can search them and map back to
	    // the writer index.
	    String[][] str=new String[Name.length][2];  //将chr数组和数字放进去，再按chr名称升序排列
	    Kuaisupaixu kp=new Kuaisupaixu() ;
	    for(int j=0;j<Name.length;j++){
	    	str[j][0]=j+"";
	    	str[j][1]=Name[j] ;
	    }
	    kp.quickSort(str);//此处排序了
		for (int i = 0; i < size; i++) {
			
			//根绝str，再和chr对比
			m=getm(list.get(i)[0], str);
			if(m<0) continue;   //没有region的chr
			
			
			try {      
				write[m].write(list.get(i)[1]) ;   //按chr写进相应的文件
				write[m].newLine();
				} catch (IOException e) {
				e.printStackTrace();
			}   //写文件
                  
			}

		}

	/**
	 *  
	 * @param str 待查找的chr名
	 * @param string   传入已按名称排序的 n*2 数组
	 * @return  查找与str相等的，返回str的坐标
	 */
	public int getm(String str,String[][] string ){
	   	
		// Binary search over names sorted in column 1. It returns the original index of the name
		// equal to str, or -1 when str is not listed.
		int m=0 ;
		int n=string.length;
		int center=(m+n)/2;
		  /* 
		   * 利用二分法  ,先排序好str数组
		   */
		while(m<n-1){

	    	if(str.compareTo(string[center][1])>=0){
          	   m=center;
   		       center=(m+n)/2;
   		      
          	  }else{
          		  n=center ;
           	  center=(m+n)/2;
        	
        }
    }
	return str.equals(string[m][1])?Integer.parseInt(string[m][0]):-1;
	
	}
	
	
	
	
	
	/**
	 * 写Region文件
	 * 
	 * @return 返回文件
	 */
	
	public BufferedWriter[] getWrite() {
		this.Name= RegionDataSlicer.getName();   //获取所有Region名
		this.write=new BufferedWriter[Name.length];    //写文件句柄
		
		File file=new File(this.folder);   //设置2文件夹名
		
		if (!file.exists()) {
			file.mkdirs() ;  //建立文件名
		}

		
		for (int i = 0; i < Name.length; i++) {
			
			file=new File(this.folder+File.separator+"Pending--"+Name[i]+".txt");    //建立所有的region里面的文件

			try {
				file.createNewFile() ;
				
				this.write[i] = new BufferedWriter(new FileWriter(file));
	
			} catch (IOException e) {
            	e.printStackTrace() ;
			}        //给数组赋值
		}
		
		return write;
	}

	

	/**
	 * 关闭所有写文件句柄
	 *   
	 */
	public void close() {
	
		for(int x=0;x<write.length;x++){
			try {
				write[x].close();
			} catch (IOException e) {
				e.printStackTrace();
			}   //释放write的任何资源，
}
		}


	public String[] getName() {
		return Name;
	}


	public String getPathfolder() {
		return Pathfolder;
	}


	public String getFolder() {
		return folder;
	}


	public int getLangth() {
		return langth;
	}


	public void setLangth(int langth) {
		this.langth = langth;
	}
	
	
	
	
	
}
