/*
 * Counts, for each data file, how its lines fall into the regions of a tab-separated region file,
 * and turns the counts into a table of region columns plus one scaled value per data file.
 * getFileInputData drives the work: Start parses the regions through getRegionData, splits the
 * data files into size-bounded batches, and getDataList(start,end) submits one InputDataThread per
 * path to a shared cached thread pool. getDataLists parses a file into lists of midpoints per
 * chromosome, and getRegionValues matches these against the regions. Region rows, region lengths,
 * per-path data maps and line totals are cached in fields for the later getters.
 */
package com.lanvaro.main.control;

import com.lanvaro.beans.RegionData;
import com.lanvaro.beans.RegionValuesData;
import com.lanvaro.frames.MInputDataProgressBar;
import com.lanvaro.main.domin.MGetInputStream;
import com.lanvaro.main.domin.thread.InputDataThread;
import com.lanvaro.utils.arithmetic.BinarySearch;
import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTransitionInException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.zip.ZipException;

public class MnewFileDataSlicer {
	
	private String RegionPath;//区域文件路径
	private List<String> DataPath;//数据文件路径数组
	private List<String[]> list;//将区域文件读入内存中，存为List<String[]>
	private List<String> name;//数据文件名称数组
	private ExecutorService exc = null;//线程池对象
	/**
	 * Keyed by full path; volatile so the unsynchronized first check in getDataList(path) sees a
	 * map that was built under the lock.
	 */
	private volatile Map<String, Map<String, List<Integer>>> datalist;//数据文件读入内存中的每一条数据
	/**
	 * Keyed by full path like datalist, whereas the maps built per batch are keyed by file name.
	 */
	private 	Map<String,Integer> allDataLength;//数据文件每个文件读入内存数据的总个数
	private List<Integer> regionlength;//区域文件每一个区域的长度（两个区域的终点减去起点的数值）
	private String[][] fileInputData ;//输入的数据格式
	private String[] fileInputDataName ;//输入的数据格式的名称
	
	
	
	
	

	public MnewFileDataSlicer(String regionPath, int startclumn, int endclumn, int chromclumn, int startrow,
			List<String> DataPath) {
		super();
		RegionPath = regionPath;
		this.DataPath = DataPath;
		this.startclumn = startclumn;
		this.endclumn = endclumn;
		this.chromclumn = chromclumn;
		this.startrow = startrow;
		name = new ArrayList<String>();
		// Each data file name is the text after the last '/', or after the last '\\' when there is
		// no '/'; with neither, x is -1 and the whole path is kept, so dir\\b.bed gives b.bed.
		// Names stay in DataPath order, and later code pairs them with paths by index.
		for (int i = 0; i < DataPath.size(); i++) {
			int x = DataPath.get(i).lastIndexOf("/");
			if (x < 0) {
				x = DataPath.get(i).lastIndexOf("\\");
			}
			
			String str = DataPath.get(i).substring(x + 1);
			name.add(str);
		}
	}

	private int startclumn;//区域文件起点所在列数，以0为第一列开始计数
	private int endclumn;//区域文件终点所在列数，以0为第一列开始计数
	private int chromclumn;//区域文件染色体所在列数，以0为第一列开始计数
	private int startrow;//读入区域文件的开始行数，就是文件有多少行开始不读取，可以取的区域或数据，以0为第一行开始计数
	
	/**
	 * 通过线程池执行读入各个数据文件的方法
	 * @return 返回一个map，键为数据文件名称，值为该数据的各个区域
	 */
	private Map<String, Map<String, List<Integer>>> getDataList() {
		Map<String, Map<String, List<Integer>>> map = new HashMap<String, Map<String, List<Integer>>>();
		if (exc == null) {
			exc = Executors.newCachedThreadPool();
		}
		//保存各个线程返回值的列表
		ArrayList<Future<Map<String, List<Integer>>>> lists = new ArrayList<Future<Map<String, List<Integer>>>>();
		for (int i = 0; i < DataPath.size(); i++) {
			//通过线程执行读入数据方法
			lists.add(exc.submit(new InputDataThread(DataPath.get(i),this)));
		}

		// Futures are read in submit order, so result i belongs to name i; a failed read is
		// printed and that name is left out of the map. Two files with the same name share one
		// key, and the later result replaces the earlier one.
		for (int i = 0; i < DataPath.size(); i++) {
			try {
				map.put(name.get(i), lists.get(i).get());
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * 通过对下表筛选的方式开始线程读取文件
	 * @param start 从哪个开始读取
	 * @param end 读取到哪个结束
	 * @return 返回一个map，键为数据文件名称，值为该文件按染色体分组的位置list的map
	 */
	private Map<String, Map<String, List<Integer>>> getDataList(int start,int end) {
		Map<String, Map<String, List<Integer>>> map = new HashMap<String, Map<String, List<Integer>>>();
		if (exc == null) {
			exc = Executors.newCachedThreadPool();
		}
		ArrayList<Future<Map<String, List<Integer>>>> lists = new ArrayList<Future<Map<String, List<Integer>>>>();
		// end is exclusive and clamped to the path count, and the futures list starts at position
		// start, hence the i-start offset; with five paths and the range 3 to 10, files 3 and 4
		// are read.
		if(end>=DataPath.size()){
			end=DataPath.size();
		}
		for (int i = start; i < end; i++) {
			lists.add(exc.submit(new InputDataThread(DataPath.get(i),this)));
		}

		for (int i = start; i < end; i++) {
			try {
				map.put(name.get(i), lists.get(i-start).get());
			} catch (InterruptedException e) {
				e.printStackTrace();
			} catch (ExecutionException e) {
				e.printStackTrace();
			}
		}
		return map;
	}
	/**
	 * 根据路径直接读入文件方法
	 * @throws ZipException
	 * @throws FileNotFoundException
	 * @throws IOException
	 * @throws MNonsupportFileTypeException
	 * @throws MTransitionInException
	 */
	private Map<String, List<Integer>> getDataLists(String path) throws ZipException, FileNotFoundException, IOException,MNonsupportFileTypeException, MTransitionInException {
		MGetInputStream in=new MGetInputStream(path,0);
		BufferedReader read=in.getreader();
		
		String str = "";
		int length=0;
		Map<String, List<Integer>> map = new HashMap<String, List<Integer>>();
		List<String> liststr = new ArrayList<String>();
		double size=0;
		double filesize=new File(path).length();
		try {
			str = read.readLine();
			while (str != null) {
				// Lines are parsed in blocks: once more than 10000 lines are waiting, they go to
				// getmap before the next line is added, so at most 10001 raw lines are held. The
				// progress bar named after the stream gets bytes read so far times 100 over the
				// on-disk size; getBytes uses the default charset and drops line ends, so the
				// figure is an estimate.
				if(liststr.size()>10000){
					map=getmap(map, liststr);
					liststr.clear();
					MInputDataProgressBar.getJProgressBar(in.getname()).setValue((int)(size*100/filesize));
				}
				size=size+str.getBytes().length;
				liststr.add(str);
				length++;
				str = read.readLine();
			}
			read.close();                                                                                        
			in.setclose();
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		}
		// The last block is parsed after the loop, and the count of every line read is stored
		// under the path for the later scaling.
		map=getmap(map, liststr);
		liststr=null;
		allDataLength.put(path, length);
		return map;
	}
	
	/**
	 * 数据解析方法，把每行的染色体名称和中点位置加入map
	 * @param map 装数据的map，新数据追加在里面
	 * @param liststr 要解析的数据行
	 * @return 返回一个集合里面装数据
	 */
	private Map<String, List<Integer>> getmap(Map<String, List<Integer>> map,List<String> liststr){
		String[] hang = null;
		String str="";
		int dbdata=0;

		// Column 0 is the chromosome and columns 1 and 2 are start and end; the stored position is
		// their integer midpoint, so 100 and 201 give 150. A chromosome's list is created, and its
		// name printed, on its first line; the same map instance is returned with positions
		// appended in file order.
		for (int i = 0; i < liststr.size(); i++) {
			str=liststr.get(i);
			hang = str.split("\t");
			List<Integer> lists = map.get(hang[0]);
			if (lists == null) {
				System.out.println(hang[0]);
				lists = new ArrayList<Integer>();
			}
			dbdata=(Integer.parseInt(hang[1])+Integer.parseInt(hang[2]))/2;
			lists.add(dbdata);
			map.put(hang[0], lists);
		}
		return map;
	}
	
	
	/**
	 * 读取region文件并保存成list类型
	 * 
	 * @throws ZipException 
	 */
	private List<String> getRegionAll(String path) throws ZipException, FileNotFoundException, IOException,MNonsupportFileTypeException, MTransitionInException
	{
		// Every line is kept in file order, header lines included, since startrow is applied
		// later. A read failure is printed and the lines read so far are returned.
		List<String> lists = new ArrayList<String>();
		MGetInputStream in=new MGetInputStream(path,0);
		BufferedReader read=in.getreader();
		String str = "";
		try {
			str = read.readLine();
			while (str != null) {
				lists.add(str);
				str = read.readLine();
			}
			read.close();
			in.setclose();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return lists;
	}
	
	/**
	 * 将区域数据按制表符拆分整理到一个list里去
	 * 
	 * @return 返回区域数据
	 * @throws ZipException 
	 */
	private List<String[]> getRegionAll() throws ZipException, FileNotFoundException, IOException,MNonsupportFileTypeException, MTransitionInException {
		// The split rows are built once, and later calls return the same rows even if RegionPath
		// has changed since.
		if(list==null){
			List<String> lists = getRegionAll(RegionPath);
			list = new ArrayList<String[]>();
			for (int i = 0; i < lists.size(); i++) {
				String[] hang = lists.get(i).split("\t");
				list.add(hang);
			}
		}
		return list;
	}
	

	/**
	 * 将区域里开始位置和结束位置取出来然后保存起来
	 * @return 一个 有键值对的map 键是区域的名称，值是区域的位置
	 * @throws ZipException 
	 */
	private Map<String, List<RegionData>> getRegionData() throws ZipException, FileNotFoundException, IOException,MNonsupportFileTypeException, MTransitionInException {
		Map<String, List<RegionData>> map = new HashMap<String, List<RegionData>>();
		regionlength = new ArrayList<Integer>();
		List<String[]> list = getRegionAll();
		RegionData regionData = null;
		// Rows before startrow are skipped. Each region keeps its row index as id, and
		// regionlength is rebuilt on every call with one entry per row in row order, so start 1000
		// and end 2000 give 1000.
		for (int i = startrow; i < list.size(); i++) {
			String str = list.get(i)[chromclumn];
			List<RegionData> lists = map.get(str);
			if (lists == null) {
				lists = new ArrayList<RegionData>();
			}
			regionData = new RegionData();
			regionData.setId(i);
			regionData.setStart(Integer.parseInt(list.get(i)[startclumn]));
			regionData.setEnd(Integer.parseInt(list.get(i)[endclumn]));
			regionlength.add(regionData.getEnd()-regionData.getStart());
			lists.add(regionData);
			map.put(str, lists);
		}

		return map;
	}
	
	/**
	 * 按文件大小（每批约512MB）分批读入数据文件，并计算每个数据文件在各区域的值
	 */
	private Map<String, List<RegionValuesData>> Start() throws ZipException, FileNotFoundException, IOException,MNonsupportFileTypeException, MTransitionInException {
			Map<String, List<RegionData>> map = this.getRegionData();//取出区域保存成map
			Map<String, List<RegionValuesData>> mapvlues = new HashMap<String, List<RegionValuesData>>();
			List<Integer> index=new ArrayList<Integer>();
			File file=null;
			double length=0;
			index.add(0);
			// Sizes are whole megabytes, summed until the running total passes 512; the next file
			// then opens a new batch, so a batch can go over 512 MB by its last file. Files of
			// 300, 300 and 100 MB give index 0, 2, 3, that is batches [0,2) and [2,3). When there
			// is at least one data file, the last one always closes the list; with none, index
			// stays at 0 and no batch runs.
			for(int i=0;i<DataPath.size();i++){
				file=new File(DataPath.get(i));
				length=length+file.length()/(1024*1024);
				if(length>512&&i!=DataPath.size()-1){
					index.add(i+1);
					length=0;
				}else if(i==DataPath.size()-1){
					index.add(DataPath.size());
					break;
				}
			}
			
			// Each batch is read and evaluated before the next one is read, and each file's parsed
			// data is removed from the batch map once its values are computed; its progress bar is
			// then set to 100.
			for (int i = 1; i < index.size(); i++) {
				Map<String, Map<String, List<Integer>>> maps=getDataList(index.get(i-1), index.get(i));
				for (int j = index.get(i-1); j < index.get(i)&&j < name.size(); j++) {	
					mapvlues.put(name.get(j), getRegionValues(map, maps.remove(name.get(j))));
					MInputDataProgressBar.getJProgressBar(name.get(j)).setValue(100);
				}
				System.out.println(i);
			}
			
			return mapvlues;
	}
	
	/**
	 * 将数据格式转成输入的格式
	 * @throws ZipException 
	 */
	public String[][] getFileInputData() throws ZipException, FileNotFoundException, IOException,MNonsupportFileTypeException, MTransitionInException {
		if(fileInputData==null){
			Map<String, List<RegionValuesData>> map = this.Start();
			// The column count comes from the first region row used. Each output row copies region
			// row startrow+i and then holds one value per data file in DataPath order. The row
			// count is the size of regionlength, which Start filled through getRegionData. Because
			// the table is cached, Start runs only once.
			int length = this.getRegionAll().get(startrow).length;
			fileInputData = new String[this.getRegionlength().size()][length + DataPath.size()];
			for (int i = 0; i < fileInputData.length; i++) {
				for (int j = 0; j < fileInputData[0].length; j++) {
					if (j < length) {
						fileInputData[i][j] = this.getRegionAll().get(startrow+i)[j];
					} else {
						// Value = lines in file × region value / (region length × average lines
						// per file). E.g. 2,000,000 lines, average 1,000,000, length 1000 and
						// value 5 give 0.01. Equal start and end divide by zero as double. Values
						// are read by position i, so getRegionValues must return them in region
						// line order. The product is taken in double, as lines times reads pass int.
						fileInputData[i][j] =  (1.0*this.getAllDataLength().get((DataPath.get(j - length)))*map.get(this.getName().get(j - length)).get(i).getValue()/
								(this.getRegionlength().get(i)*this.getDatalengthavg()))+"";
					}
				}
			}
		}
		return fileInputData;
	}
	
	/**
	 * 计算每个数据文件平均数据条数的方法
	 * @throws IOException 
	 * @throws FileNotFoundException 
	 * @throws ZipException 
	 * @throws MTransitionInException 
	 * @throws MNonsupportFileTypeException 
	 */
	private double datalengthavg=0;
	/**
	 * Adds up the line totals of every path and divides by the number of paths, so 2,000,000 and
	 * 1,000,000 lines give 1,500,000. The result is kept only when it is nonzero, so inputs with
	 * no lines are summed again on each call.
	 */
	public double getDatalengthavg() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException{
		if(datalengthavg==0){
			int num=0;
			for(int i=0;i<this.getAllDataLength().size();i++){
				num=num+this.getAllDataLength().get(DataPath.get(i));
			}
			datalengthavg=num*1.0/DataPath.size();
		}
		return datalengthavg;
	}
	
	/**
	 * 取得数据名称
	 * 
	 * @throws ZipException 
	 * @throws MTransitionInException 
	 * @throws MNonsupportFileTypeException 
	 * @throws FileNotFoundException 
	 * @throws IOException 
	 */
	public String[] getFileInputDataName() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException {
		if(fileInputDataName==null){
			List<String[]> list = this.getRegionAll();
			// With header rows, the row just above startrow gives the region column names; with
			// none, columns are named from the region file name, such as regions.txt column 0.
			// Data file names follow in DataPath order, matching the value columns of
			// getFileInputData.
			if (startrow > 0) {
				String[] str = list.get(startrow-1);
				fileInputDataName = new String[str.length + DataPath.size()];
				for (int i = 0; i < fileInputDataName.length; i++) {
					if (i < str.length) {
						fileInputDataName[i] = str[i];
					} else {
						fileInputDataName[i] = this.getName().get(i - str.length);
					}
				}
			} else {
				String[] str = list.get(0);
				fileInputDataName = new String[str.length + DataPath.size()];
				for (int i = 0; i < fileInputDataName.length; i++) {
					if (i < str.length) {
						fileInputDataName[i] = this.getRegionName()+" column "+i;
					} else {
						fileInputDataName[i] = this.getName().get(i - str.length);
					}
				}
			}
		}
		return fileInputDataName;
	}
	
	
	/**
	 * 返回每个区域和他们的值组成的list
	 * 
	 * @param mapregion
	 *            是由com.lhb.beans.RegionData(区域开始位置和结束位置)组成的 这个map的key是染色体名称
	 * @param mapdata
	 *            是由数据位置（Integer）组成的
	 *            这个map的key是染色体的名称
	 * @return 返回一个含有编号和值id和value的list
	 */
	private List<RegionValuesData> getRegionValues(Map<String, List<RegionData>> mapregion, Map<String, List<Integer>> mapdata) {
		List<RegionValuesData> listrvd = new ArrayList<RegionValuesData>();
		Set<String> set = mapregion.keySet();
		Iterator<String> iter = set.iterator();
		List<Integer> list=null;
		List<RegionData> list1 = null;
		RegionValuesData rvd = null;
		int x=0;
		while (iter.hasNext()) {
			String key = iter.next();
			list1 = mapregion.get(key);
			// Regions are sorted in place inside mapregion, which every data file shares. The
			// chromosome is removed from mapdata, so data chromosomes that have no regions stay in
			// mapdata and are ignored.
			Collections.sort(list1);
			list = mapdata.remove(key);
			if (list != null) {
				Collections.sort(list);
				int m=0;
				int i;
				for (i = 0; i < list1.size(); i++) {
					// The search for each region starts at the index found for the previous
					// region. A negative index ends the scan, and every remaining region of that
					// chromosome gets 0, as do all regions of a chromosome that has no data.
					m=BinarySearch.getindex(m, list.size()-1, list1.get(i).getStart(), list);
					if(m<0){
						break;
					}
					x=BinarySearch.getendindex(m, list1.get(i).getEnd(), list);
					rvd = new RegionValuesData();
					rvd.setId(list1.get(i).getId());
					rvd.setValue(x);
					listrvd.add(rvd);
				}
				for (;i<list1.size();i++) {
					x=0;
					rvd = new RegionValuesData();
					rvd.setId(list1.get(i).getId());
					rvd.setValue(x);
					listrvd.add(rvd);
				}
			} else {
				for (int i=0;i<list1.size();i++) {
					x=0;
					rvd = new RegionValuesData();
					rvd.setId(list1.get(i).getId());
					rvd.setValue(x);
					listrvd.add(rvd);
				}
			}
		}
		// Values from all chromosomes are collected in hash-key order and put in
		// RegionValuesData's own ordering only here.
		Collections.sort(listrvd);
		return listrvd;
	}
	
	
	/**
	 * Runs the whole pipeline with start, end and chromosome columns 2, 3 and 1 and one header
	 * row. It writes each output row tab-separated with a trailing tab and prints the elapsed
	 * milliseconds.
	 */
	public static void main(String[] args) throws IOException, MNonsupportFileTypeException, MTransitionInException {
			List<String> listpath = new ArrayList<String>();
			listpath.add("E:\\数据\\Example1\\Lymph\\CD4-H2AK9ac.bed");
			listpath.add("E:\\数据\\Example1\\Lymph\\CD4-H3K23ac.bed");
			MnewFileDataSlicer nfds = new MnewFileDataSlicer(
					"E:\\数据\\Example1_Human_hg18_CGIs.txt", 2, 3, 1, 1,listpath);
			BufferedWriter bw = new BufferedWriter(new FileWriter(new File(
					"E:\\数据\\Example2_mm8.txt")));
			long start=System.currentTimeMillis();
			String[][] map = nfds.getFileInputData();
			for(int i=0;i<map.length;i++){
				for(int j=0;j<map[0].length;j++){
					bw.write(map[i][j]+"\t");
				}
				bw.newLine();
			}
			bw.close();
			long end=System.currentTimeMillis();
			System.out.println(end-start);
			}
	
	
	public String getRegionName(){
		// Uses the same separator rule as the data names in the constructor: the text after the
		// last '/', else after the last '\\', else the whole path.
		int x=RegionPath.lastIndexOf("/");
		if (x <0) {
			x = RegionPath.lastIndexOf("\\");
		}
		return RegionPath.substring(x+1);
	}

	public String getRegionPath() {
		return RegionPath;
	}

	public void setRegionPath(String regionPath) {
		RegionPath = regionPath;
	}

	public List<String> getDataPath() {
		return DataPath;
	}

	public void setDataPath(List<String> dataPath) {
		DataPath = dataPath;
	}
	
	public Map<String, List<Integer>> getDataList(String path) throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException {
		// allDataLength is created together with datalist because getDataLists writes into it.
		// Each path is read once; later calls return the cached map. The reader threads put into
		// both maps at once, so they are synchronized, and only the first of them creates them.
		if(datalist==null){
			synchronized(this){
				if(datalist==null){
					allDataLength=Collections.synchronizedMap(new HashMap<String,Integer>());
					datalist=Collections.synchronizedMap(new HashMap<String, Map<String,List<Integer>>>());
				}
			}
			Map<String, List<Integer>> map=getDataLists(path);
			datalist.put(path, map);
			return map;
		}else{
			if(datalist.get(path)==null){
				Map<String, List<Integer>> map=getDataLists(path);
				datalist.put(path, map);
				return map;
			}else{
				return datalist.get(path);
			}
		}
	}
	
	public List<String> getName() {
		return name;
	}

	public void setName(List<String> name) {
		this.name = name;
	}

	public Map<String, Integer> getAllDataLength() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException {
		// Only while the map is still null, every path is read through getDataList(path), which
		// creates the map and fills it as each file is parsed.
		if(allDataLength==null){
			for(int i=0;i<DataPath.size();i++){
				getDataList(DataPath.get(i));
			}
		}
		return allDataLength;
	}

	public void setAllDataLength(Map<String, Integer> allDataLength) {
		this.allDataLength = allDataLength;
	}

	public List<Integer> getRegionlength() throws ZipException, FileNotFoundException, IOException, MNonsupportFileTypeException, MTransitionInException {
		// Built as a side effect of getRegionData, which also reads the region file the first time
		// it is needed.
		if(regionlength==null){
			this.getRegionData();
		}
		return regionlength;
	}

	public void setRegionlength(List<Integer> regionlength) {
		this.regionlength = regionlength;
	}
}
