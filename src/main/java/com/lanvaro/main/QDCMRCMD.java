/*
 * Command-line entry point that reads the region file, read folder, result folder and tuning
 * settings from one comma-separated argument, stores them in shared static settings, then runs
 * region read counting and writes a GCT result. Values go into Futil and SelectPath first, because
 * CreateThreadFileProcess reads SelectPath when it is constructed. Counting runs through startcmd,
 * then setNewFile writes an intermediate tab-separated file, which InputData reads back and
 * converts into Result.gct in the result folder.
 */
package com.lanvaro.main;

import com.lanvaro.beans.InputFilePath;
import com.lanvaro.main.control.CreateThreadFileProcess;
import com.lanvaro.main.domin.SelectPath;
import com.lanvaro.utils.Futil;
import com.tellera.Data.InputData;
import com.tellera.beans.GctBean;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class QDCMRCMD
{
	public static void main(String[] args)
	{
		// Only args[1] is parsed; args[0] must be present for the length test but is never read.
		if(args.length>1)
		{
			System.out.println("PARAMETERS:");
			String infile;
			try 
			{
				// Each key's value runs from just after "KEY=" to the next comma, or to the end of
				// the string for the last key: with "RegionFile=a.bed,ReadFolder=r", infile
				// becomes "a.bed".
				infile=args[1].substring(args[1].indexOf("RegionFile=")+"RegionFile=".length());
				infile=infile.substring(0,infile.indexOf(",")>0?infile.indexOf(","):infile.length());
				System.out.println("RegionFile="+infile);
			} 
			catch (Exception e1) 
			{
				System.out.println("WARNING @ Input Data Format error! Please make sure all files are bed format, and the Command line as:java -jar -Xmx1024m QDCMR.jar -R RegionFile=E:\\QDCMR_Example1_Human_hg18_CGIs.bed,ReadFolder=E:\\Lymph,ResultFolder=E:\\Result,ExpandLength=200,BinSize=25,DepthNormalization=YES,SD=0.07");
				return;
			}
			String infolder;
			try 
			{
				infolder=args[1].substring(args[1].indexOf("ReadFolder=")+"ReadFolder=".length());
				infolder=infolder.substring(0,infolder.indexOf(",")>0?infolder.indexOf(","):infolder.length());
				System.out.println("ReadFolder="+infolder);
			} 
			catch (Exception e1) 
			{
				System.out.println("WARNING @ Input Data Format error! Please make sure all files are bed format, and the Command line as:java -jar -Xmx1024m QDCMR.jar -R RegionFile=E:\\QDCMR_Example1_Human_hg18_CGIs.bed,ReadFolder=E:\\Lymph,ResultFolder=E:\\Result,ExpandLength=200,BinSize=25,DepthNormalization=YES,SD=0.07");
				return;
			}
			String outfolder;
			try
			{
				outfolder=args[1].substring(args[1].indexOf("ResultFolder=")+"ResultFolder=".length());
				outfolder=outfolder.substring(0,outfolder.indexOf(",")>0?outfolder.indexOf(","):outfolder.length());
				System.out.println("ResultFolder="+outfolder);
			} 
			catch (Exception e1) 
			{
				System.out.println("WARNING @ Input Data Format error! Please make sure all files are bed format, and the Command line as:java -jar -Xmx1024m QDCMR.jar -R RegionFile=E:\\QDCMR_Example1_Human_hg18_CGIs.bed,ReadFolder=E:\\Lymph,ResultFolder=E:\\Result,ExpandLength=200,BinSize=25,DepthNormalization=YES,SD=0.07");
				return;
			}
			// One try covers all three tuning values, so a parse failure stops at that value; the
			// values not yet set keep whatever Futil already held, and the warnings print those
			// current values instead of exiting.
			try 
			{
				String ExpandLength=args[1].substring(args[1].indexOf("ExpandLength=")+"ExpandLength=".length());
				ExpandLength=ExpandLength.substring(0,ExpandLength.indexOf(",")>0?ExpandLength.indexOf(","):ExpandLength.length());
				Futil.setExpandLength(Integer.parseInt(ExpandLength));
				System.out.println("ExpandLength="+Futil.getExpandLength());
				String BinSize=args[1].substring(args[1].indexOf("BinSize=")+"BinSize=".length());
				BinSize=BinSize.substring(0,BinSize.indexOf(",")>0?BinSize.indexOf(","):BinSize.length());
				Futil.setWindowLength(Integer.parseInt(BinSize));
				System.out.println("BinSize="+Futil.getWindowLength());
				String DepthNormalization=args[1].substring(args[1].indexOf("DepthNormalization=")+"DepthNormalization=".length());
				DepthNormalization=DepthNormalization.substring(0,DepthNormalization.indexOf(",")>0?DepthNormalization.indexOf(","):DepthNormalization.length());
				// Matching ignores case, and any value other than YES turns depth normalization
				// off.
				if(DepthNormalization.toUpperCase().equals("YES"))
				{
					Futil.setWeight(true);
				}
				else
				{
					Futil.setWeight(false);
				}
				System.out.println("DepthNormalization="+(Futil.isWeight()?"YES":"NO"));
			} 
			catch (Exception e) 
			{
				System.out.println("WARNING @ ExpandLength="+Futil.getExpandLength());
				System.out.println("WARNING @ BinSize="+Futil.getWindowLength());
				System.out.println("WARNING @ DepthNormalization="+(Futil.isWeight()?"YES":"NO"));
			}
			
			SelectPath.setPath(infile);
			File file =new File(infolder);
			// Every entry listed in the read folder becomes one sample, in listing order, with no
			// filter on file type.
			for(int i =0;i <file.listFiles().length;i++)
			{
				SelectPath.addpath(file.listFiles()[i].getPath());
			}
			// Zero-based columns of the region file for chrom, start and end; setNewFile also uses
			// them to label the header it generates.
			SelectPath.setColumn(0);
			SelectPath.setStart(1);
			SelectPath.setEnd(2);
			System.out.println("INFO @ Start calculating ChIP-Seq reads on each region.");
			CreateThreadFileProcess ctfi = new CreateThreadFileProcess();
			System.out.println("INFO @ In this procession, the reads in each ChIP-Seq file are mapped for each region submitted by user, which is relatively time-consuming. Please be patient while the software runs.");
			
			ctfi.startcmd();
			String [][]regionValues =ctfi.setNewFile();
			// Points InputData at the file setNewFile just wrote under its RanTime~~^^ folder; the
			// two paths must stay the same.
			InputFilePath.setInfilepath("RanTime~~^^\\AfterProcessingDataFlie.txt");
			InputData inputData = new InputData();
			inputData.setSampleNum(SelectPath.getList().size());
			// Row 0 of regionValues holds sample names, so the data row count is length minus 1.
			inputData.setUserDataRowNum(regionValues.length-1);
			List<GctBean> list = null;
			try 
			{
				list = inputData.getData(InputFilePath.getInfilepath());
				// Only an IOException from reading or writing is caught here; the result is
				// written as Result.gct in the result folder.
				inputData.outGctData(list, outfolder+"/"+"Result.gct");
				System.out.println("INFO @ Processed data has been imported into QBioDiff.");
			} 
			catch (IOException e)
			{
				System.out.println("WARNING @ Input Data format error");
			}
		}
		else
		{
			System.out.println("WARNING @ Input Data Format error! Please make sure all files are bed format, and the Command line as:java -jar -Xmx1024m QDCMR.jar -R RegionFile=E:\\QDCMR_Example1_Human_hg18_CGIs.bed,ReadFolder=E:\\Lymph,ResultFolder=E:\\Result,ExpandLength=200,BinSize=25,DepthNormalization=YES,SD=0.07");
		}
	}
}
