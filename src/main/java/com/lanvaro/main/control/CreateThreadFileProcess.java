/*
 * Counts reads per region for each sample file in parallel and turns the counts into a per-region
 * value table and a tab-separated output file. The region file is sliced first, then one
 * AllprocessThread task per sample runs on a shared static pool, and the results are collected
 * into lis in sample order. setNewFile must follow start or startcmd, because it reads lis and
 * submits to the pool they create. It builds one Shengchenglie task per sample plus a Readregion
 * task, scales the counts to values, and writes the region lines with those values added.
 */
package com.lanvaro.main.control;

import com.lanvaro.beans.AllTypeBean;
import com.lanvaro.frames.OK_Dolage;
import com.lanvaro.main.domin.RegionDataSlicer;
import com.lanvaro.main.domin.SelectPath;
import com.lanvaro.main.domin.thread.AllprocessThread;
import com.lanvaro.main.domin.thread.Readregion;
import com.lanvaro.main.domin.thread.Shengchenglie;
import com.lanvaro.utils.Futil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class CreateThreadFileProcess
{

	/**
	 * One result list per sample, in the order of list; filled by start or startcmd and read by
	 * setNewFile.
	 */
	private List<List<int[][]>> lis;
	/**
	 * Sample file paths, taken from SelectPath when the object is built, so SelectPath must be
	 * filled before construction.
	 */
	private  List<String> list;
	private String path;
	/**
	 * Static and shared by all instances: the constructor replaces it with a fresh array holding
	 * one entry per sample, and setNewFile averages it and divides by entry i when depth
	 * normalization is on.
	 */
	public  static int []listdata;
	private String Pathfolder="RanTime~~^^";
	/**
	 * Replaced by a new cached pool on every start or startcmd call; a cached pool adds threads as
	 * needed, so the limit on concurrent files comes only from the waiting in the batch loops.
	 */
	private  static ExecutorService exc ;
	public static ExecutorService getExc()
	{
		return exc;
	}
	public CreateThreadFileProcess()
	{
		list = SelectPath.getList();
		this.setListdata(new int[list.size()]);
		this.path =SelectPath.getPath();
	}

	public void start()
	{
		int column = SelectPath.getColumn();
		int start = SelectPath.getStart();
		int end = SelectPath.getEnd();

		lis = new ArrayList<List<int[][]>>();
		// Slicing runs before any task is submitted; setNewFile later reads
		// RegionDataSlicer.getId() and getDatalength() for the row count and the region lengths.
		RegionDataSlicer  rds= new RegionDataSlicer(path, column, start, end);
		rds.slicer();
		OK_Dolage.ProgressBar(4);
		int m=list.size();
		int n=Futil.getThreadnum();
		ArrayList< Future<List<int[][]>>> lists = new ArrayList< Future<List<int[][]>>> ();
		exc = Executors.newCachedThreadPool();
		// All files are submitted at once, then collected in submission order, so entry i of lis
		// belongs to file i. A failed or interrupted task adds null, so later files keep their place.
		if(n>=m)
		{
			for(int i=0;i<m;i++)
			{
				lists.add(exc.submit(new AllprocessThread(list.get(i),i)));
			}
			for(int i=0;i<m;i++)
			{
				try 
				{
					lis.add(lists.get(i).get());
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
					lis.add(null);
				} 
				catch (ExecutionException e) 
				{
					e.printStackTrace();
					lis.add(null);
				}
			}	
		}
		else
		{
			// run at most n files at a time: before submitting each new batch, collect the previous one
			int x=0;
			for(int i=0;i<m;i++)
			{
				// Worked case with m=5 files and n=2: files 0 and 1 are submitted, at i=2 both are
				// collected before file 2 is submitted, at i=4 files 2 and 3 are collected, and
				// the tail loop collects file 4.
				if(i%n==0&&i>0)
				{
					for(int j=i-n;j<i;j++)
					{
						try 
						{
							lis.add(lists.get(j).get());
						} 
						catch (InterruptedException e) 
						{
							e.printStackTrace();
							lis.add(null);
						} 
						catch (ExecutionException e) 
						{
							e.printStackTrace();
							lis.add(null);
						}

					}
					x++;
				}
				lists.add(exc.submit(new AllprocessThread(list.get(i),i)));	
			}
			System.out.println(x+"--------------------");
			// The last batch is full when m is a multiple of n, so it starts at m-n; otherwise it
			// holds the m%n remaining files.
			if(m%n==0)
			{
				for(int i=m-n;i<m;i++)
				{
					
					try 
					{
						lis.add(lists.get(i).get());
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
						lis.add(null);
					} 
					catch (ExecutionException e) 
					{
						e.printStackTrace();
						lis.add(null);
					}
					
				}
			}
			else
			{
				for(int i=m-m%n;i<m;i++)
				{
					try 
					{
						lis.add(lists.get(i).get());
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
						lis.add(null);
					} 
					catch (ExecutionException e) 
					{
						e.printStackTrace();
						lis.add(null);
					}
					
				}
			}
		}
		OK_Dolage.addzhongjindu();
		System.out.println("---------------匹配完成");
	}
	/**
	 * Same collection as start, without the progress calls and console output, for the
	 * command-line run.
	 */
	public void startcmd()
	{
		int column = SelectPath.getColumn();
		int start = SelectPath.getStart();
		int end = SelectPath.getEnd();

		lis = new ArrayList<List<int[][]>>();
		RegionDataSlicer  rds= new RegionDataSlicer(path, column, start, end);
		rds.slicer();
		int m=list.size();
		int n=Futil.getThreadnum();
		ArrayList< Future<List<int[][]>>> lists = new ArrayList< Future<List<int[][]>>> ();
		exc = Executors.newCachedThreadPool();
		if(n>=m)
		{
			for(int i=0;i<m;i++)
			{
				lists.add(exc.submit(new AllprocessThread(list.get(i),i)));
			}
			for(int i=0;i<m;i++)
			{
				try 
				{
					lis.add(lists.get(i).get());
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
					lis.add(null);
				} 
				catch (ExecutionException e) 
				{
					e.printStackTrace();
					lis.add(null);
				}
			}	
			// When every file fits in one batch, the batched path below is skipped.
			return;
		}
		int x=0;
		for(int i=0;i<m;i++)
		{
			if(i%n==0&&i>0)
			{
				for(int j=i-n;j<i;j++)
				{
					try 
					{
						lis.add(lists.get(j).get());
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
						lis.add(null);
					} 
					catch (ExecutionException e) 
					{
						e.printStackTrace();
						lis.add(null);
					}
					
				}
				x++;
			}
			lists.add(exc.submit(new AllprocessThread(list.get(i),i)));	
		}
		if(m%n==0)
		{
			for(int i=m-n;i<m;i++)
			{
				
				try 
				{
					lis.add(lists.get(i).get());
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
					lis.add(null);
				} 
				catch (ExecutionException e) 
				{
					e.printStackTrace();
					lis.add(null);
				}
				
			}
		}
		else
		{
			for(int i=m-m%n;i<m;i++)
			{
				try 
				{
					lis.add(lists.get(i).get());
				} 
				catch (InterruptedException e) 
				{
					e.printStackTrace();
					lis.add(null);
				} 
				catch (ExecutionException e) 
				{
					e.printStackTrace();
					lis.add(null);
				}
				
			}
		}
	}
	/**
	 * Returns a table where row 0 holds sample names and row j+1 holds each sample's value for
	 * region j (a sample whose task failed keeps nulls), and writes the region lines with these values appended, tab-separated.
	 */
	public String[][] setNewFile()
	{
		ArrayList<Future<int[][]>> lists = new ArrayList< Future<int[][]>> ();
		String[]	name =new String[list.size()];
		// Region lines are read in parallel with the per-sample column tasks.
		Future<List<String>> regionLinesTask=exc.submit(new Readregion(path));
		for(int i=0;i<list.size();i++)
		{
			// The sample name is the file name between the last separator and the last dot, so
			// "E:\\Lymph\\s1.bed" gives "s1"; backslash is tried first, then slash.
			int beginIndex = list.get(i).lastIndexOf("\\");//获取文件名
			if(beginIndex<0)
				beginIndex = list.get(i).lastIndexOf("/");//获取文件名
			int endIndex = list.get(i).lastIndexOf(".");
			name[i]=list.get(i).substring(beginIndex+1,endIndex);
			lists.add(exc.submit(new Shengchenglie(lis.get(i))));
		}
		
		BufferedWriter bw = null;
		File file =new File(Pathfolder+"\\AfterProcessingDataFlie.txt");
		
		try
		{
			file.createNewFile();// 创建文件
			bw = new BufferedWriter(new FileWriter(file));
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		}
		int sum=0;
		// One header row for sample names plus RegionDataSlicer.getId() region rows, with one
		// column per sample.
		String[][]str=new String[RegionDataSlicer.getId()+1][list.size()];
		for(int i=0;i<getListdata().length;i++)
		{
			sum =sum+getListdata()[i];
		}
		double avg=(sum*1.0)/(getListdata().length);
		for(int i=0;i<list.size();i++)
		{
			
			try 
			{
				int[][] li =	lists.get(i).get();
				str[0][i]=name[i];
				// Each value is the read count in li[j][1] times the window length (BinSize on the
				// command line), divided by region j's length: with 25, 8 reads and length 200 it
				// is 1.0. With depth normalization and read counts {100, 300}, the average of 200
				// doubles the first sample's factor, giving 2.0.
				double ChIPSeqWeight=Futil.getWindowLength();
				if(Futil.isWeight())
				{
					// depth normalization: scale by the average read count over this sample's read count
					ChIPSeqWeight=ChIPSeqWeight*(avg/getListdata()[i]);
					for(int j=0;j<li.length;j++)
					{
						double s= (li[j][1]*1.0*ChIPSeqWeight)/RegionDataSlicer.getDatalength().get(j);
						// Keeps a running maximum of every value produced; CinputFileTable.Dataok
						// rejects table cells above this level.
						AllTypeBean.setMaxMethylationLevel(AllTypeBean.getMaxMethylationLevel()>s?AllTypeBean.getMaxMethylationLevel():s);
						str[j+1][i]=s+"";
					}
				}
				else
				{
					for(int j=0;j<li.length;j++)
					{
						double s= (li[j][1]*1.0*ChIPSeqWeight)/RegionDataSlicer.getDatalength().get(j);
						AllTypeBean.setMaxMethylationLevel(AllTypeBean.getMaxMethylationLevel()>s?AllTypeBean.getMaxMethylationLevel():s);
						str[j+1][i]=s+"";
					}
				}
			} 
			catch (InterruptedException e) 
			{
				e.printStackTrace();
			} 
			catch (ExecutionException e) 
			{
				e.printStackTrace();
			}
			
		}
		try
		{
			List<String> liss = regionLinesTask.get();
			// When the region file has its own header line, lines are written as they are, the
			// header line with the sample names and line i with region i-1's values. Otherwise a header is generated first, with descriptionN names, chrom, chromStart
			// and chromEnd at the selected columns, and then the sample names.
			if(Futil.isRegionStartRow())
			{
				String nline="";
				for(int i=0;i<liss.size();i++)
				{
					String line=liss.get(i);
					nline="";
					for(int j=0;j<list.size();j++)
					{
						nline=nline+"	"+str[i][j];
					}
						bw.write(line+nline);
						bw.newLine();
				}

			}
			else
			{
				String nline="";
				for(int j=0;j<list.size();j++)
				{
					nline=nline+"	"+str[0][j];
				}
				// Header width follows the field count of the first region line when split on
				// tabs; with column 0, start 1, end 2 and four fields it reads chrom, chromStart,
				// chromEnd, description3. The labels are set in the order start, chrom, end, so a
				// later one wins when two indexes coincide.
				String[]Columnname=new String[liss.get(0).split("	").length];
				for(int i=0;i<Columnname.length;i++)
				{
					Columnname[i]="description"+i;
				}
				Columnname[SelectPath.getStart()]="chromStart";
				Columnname[SelectPath.getColumn()]="chrom";
				Columnname[SelectPath.getEnd()]="chromEnd";
				bw.write(Columnname[0]);
				for(int i=1;i<Columnname.length;i++)
				{
					bw.write("	"+Columnname[i]);
				}
				bw.write(nline);
				bw.newLine();
				for(int i=0;i<liss.size();i++)
				{
					String line=liss.get(i);
					nline="";
					for(int j=0;j<list.size();j++)
					{
						// Without a header line in the file, line i holds region i, whose values
						// sit in row i+1 after the sample-name row.
						nline=nline+"	"+str[i+1][j];
					}
					bw.write(line+nline);
					bw.newLine();
				}
			}
			bw.close();
		}
		catch (IOException e1)
		{
			e1.printStackTrace();
		} 
		catch (InterruptedException e) 
		{
			e.printStackTrace();
		} 
		catch (ExecutionException e) 
		{
			e.printStackTrace();
		}
		return str;

	}
	public static int[] getListdata() {
		return listdata;
	}
	/**
	 * Static, so setting it affects every instance and the counts setNewFile reads.
	 */
	public static void setListdata(int[] listdata) {
		
		CreateThreadFileProcess.listdata = listdata;
	}
}
