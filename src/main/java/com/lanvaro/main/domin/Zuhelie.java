/*
 * Concatenates the rows of every int[][] in the list into one array sized by
 * RegionDataSlicer.getId(), then sorts it on column 0. More rows than getId overflow it; fewer
 * leave zero rows that are sorted too.
 */
package com.lanvaro.main.domin;

import java.util.List;

public class Zuhelie {

	public int[][] setLie(List<int[][]> list){
		
		int[][] ss=new int[RegionDataSlicer.getId()][2];
		int i=0;
		for(int j=0;j<list.size();j++){
				for(int y=0;y<list.get(j).length;y++){
					
					ss[i][0]=list.get(j)[y][0];
					
					ss[i++][1]=list.get(j)[y][1];
					
				}
				
		}
		
		Kuaisupaixu kp=new Kuaisupaixu();
		
		ss=kp.quickSort(ss, 0);
				
		return ss;
		
	}
}
