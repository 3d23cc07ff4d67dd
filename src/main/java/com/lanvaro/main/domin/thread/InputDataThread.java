/*
 * Runs one MnewFileDataSlicer.getDataList call on a path as a Callable, returning the map it
 * builds. Each checked failure is turned into a warning window and a printed stack trace instead
 * of being thrown to the Future.
 */
package com.lanvaro.main.domin.thread;

import com.lanvaro.frames.MWarningMessage;
import com.lanvaro.main.control.MnewFileDataSlicer;
import com.tellera.exception.MNonsupportFileTypeException;
import com.tellera.exception.MTransitionInException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.zip.ZipException;

public class InputDataThread implements Callable<Map<String, List<Integer>>>{
	private String path;
	private MnewFileDataSlicer df;
	private Map<String, List<Integer>> map;
	public InputDataThread(String path,MnewFileDataSlicer df){
		this.path=path;
		this.df=df;
	}
	@Override
	public Map<String, List<Integer>> call() {
		// When any listed exception is caught, map keeps its earlier value, so a failing first
		// call returns null and callers must check for it.
		try {
			map=df.getDataList(path);
		} catch (ZipException e) {
			new MWarningMessage("File errors");
			e.printStackTrace();
		} catch (FileNotFoundException e) {
			new MWarningMessage("File not found");
			e.printStackTrace();
		} catch (IOException e) {
			new MWarningMessage("Unknown errors");
			e.printStackTrace();
		} catch (MNonsupportFileTypeException e) {
			new MWarningMessage("Nonsupport File Type");
			e.printStackTrace();
		} catch (MTransitionInException e) {
			new MWarningMessage("Transition stream errors");
			e.printStackTrace();
		}
		
		return map;
	}

}
