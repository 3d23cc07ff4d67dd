/*
 * Sorts an array of rows in place by one key column using quicksort, and returns the same array it
 * was given. Each public quickSort stores the array, and for the int overload with s also the key
 * column, in a field. The private recursive, median, partition, swap and manual-sort helpers of
 * the matching family all work on that field. A range is split around a median-of-three pivot and
 * each side is sorted again until it has three rows or fewer, which direct comparisons put in
 * order. The double and String families and the two-argument int overload key on column 1 and move
 * only columns 0 and 1; the int overload with s keys on column s and moves whole rows.
 */
package com.lanvaro.main.domin;

public class Kuaisupaixu {
	/**
	 * Array being sorted by the double family; quickSort(double[][]) sets it, and it stays set
	 * after that call returns.
	 */
	private double[][] db = null;
	private String[][] str=null;
	/**
	 * Shared by both int families; whichever quickSort overload was called last decides which
	 * array it holds.
	 */
	private int[][] intdb=null;
	/**
	 * Key column for the int family that takes s; it keeps the last value given, and is 1 until
	 * then.
	 */
	private int s=1;
	public double[][] quickSort(double[][] db) { // 调用快速排序

		// An empty array leads to recQuickSort(0, -1), a size of 0, from which the manual sort
		// returns at once.
		int nElems = db.length;
		this.db = db;
		recQuickSort(0, nElems - 1);
		return db;
	}

	public int[][] quickSort(int[][] intdb) { // 调用快速排序
		int nElems = intdb.length;
		this.intdb = intdb;
		recQuickSortint(0, nElems - 1);
		return intdb;
	}
	/**
	 * The two recursive calls cover [left, y] and [y, right], so the row at y takes part in both.
	 */
	private void recQuickSortint(int left, int right) {// 快速排序
		int size = right - left + 1;
		if (size <= 3)
			// 如果数组小于等于3，直接调用手动排序
			manualSortint(left, right);
		else // 如果元素过多，分为左右两组
		{ // 寻找基准数据项
			double median;
			int y;
			// 三数取中作基准
			median = medianofint(left, right);
			// 分割数据项
			y = partitionItint(left, right, median);
			// 递归调用两边
			recQuickSortint(left, y); // 递归排序左侧
			recQuickSortint(y, right); // 递归排序右侧
		}
	}

	private int partitionItint(int left, int right, double pivot) {
		int leftpr = left;
		int rightpr = right;
		while (true) {
			// The scan starts after left, which the median step has already made no larger than
			// the pivot. At the latest it stops at right - 1, where the pivot itself sits.
			while (intdb[++leftpr][1] < pivot) // 找一个比pivot大的数
				;
			// The first row checked is right - 1, which holds the pivot, so the first scan stops
			// there. Later scans stop at left at the latest.
			while (intdb[--rightpr][1] > pivot) // 找一个比pivot小的数
				;
			if (leftpr >= rightpr) { // 如果重叠，
				swapint(leftpr, rightpr);
				break;
			} else
				// 否则
				swapint(leftpr, rightpr); // 交换
		}
		// The row at leftpr after the last swap is the split point that both recursive calls use.
		return leftpr; // 返回刚刚移动过的点
	}

	// 取左边，右边和中间数据的中项
	private int medianofint(int left, int right) {
		// Puts the keys at left, center and right in ascending order, then moves the middle one to
		// right - 1 and returns it as the pivot. Example: keys 5, 1, 3 become 1, 3, 5 after two
		// swaps, and 3 is the pivot.
		int center = (left + right) / 2;
		if (intdb[left][1] > intdb[center][1])
			swapint(left, center);
		if (intdb[left][1] > intdb[right][1])
			swapint(left, right);
		if (intdb[right][1] < intdb[center][1])
			swapint(right, center);
		swapint(center, right - 1);
		return intdb[right - 1][1];
	}

	/**
	 * Only columns 0 and 1 are exchanged; any further columns of these rows stay where they were.
	 */
	private void swapint(int left, int right) {
		int temp = intdb[left][1];
		intdb[left][1] = intdb[right][1];
		intdb[right][1] = temp;
		
		temp = intdb[left][0];
		intdb[left][0] = intdb[right][0];
		intdb[right][0] = temp;
	}
	/**
	 * Three rows are ordered by comparing left with middle, then left with right, then middle with
	 * right. Example: keys 3, 2, 1 become 2, 3, 1, then 1, 3, 2, then 1, 2, 3.
	 */
	private void manualSortint(int left, int right) {
		int size = right - left + 1;
		if (size <= 1)
			return; // 无需排序
		if (size == 2) // 如果是2个数，排序
		{
			if (intdb[left][1] > intdb[right][1])
				swapint(left, right);
			return;
		} else // 如果是3个数进行排序
		{
			if (intdb[left][1] > intdb[right - 1][1])
				swapint(left, right - 1); // left, center
			if (intdb[left][1] > intdb[right][1])
				swapint(left, right); // left, right
			if (intdb[right][1] < intdb[right - 1][1])
				swapint(right, right - 1); // center, right
		}
	}
	public int[][] quickSort(int[][] intdb,int s) { // 调用快速排序
		int nElems = intdb.length;
		this.intdb = intdb;
		// s must be a valid column index in every row the sort touches.
		this.s=s;
		recQuickSortints(0, nElems - 1);
		return intdb;
	}
	private void recQuickSortints(int left, int right) {// 快速排序
		int size = right - left + 1;
		if (size <= 3)
			// 如果数组小于等于3，直接调用手动排序
			manualSortints(left, right);
		else // 如果元素过多，分为左右两组
		{ // 寻找基准数据项
			double median;
			int y;
			// 三数取中作基准
			median = medianofints(left, right);
			// 分割数据项
			y = partitionItints(left, right, median);
			// 递归调用两边
			recQuickSortints(left, y); // 递归排序左侧
			recQuickSortints(y, right); // 递归排序右侧
		}
	}
	private int partitionItints(int left, int right, double pivot) {
		int leftpr = left;
		int rightpr = right;
		while (true) {
			while (intdb[++leftpr][s] < pivot) // 找一个比pivot大的数
				;
			while (intdb[--rightpr][s] > pivot) // 找一个比pivot小的数
				;
			if (leftpr >= rightpr) { // 如果重叠，
				swapints(leftpr, rightpr);
				break;
			} else
				// 否则
				swapints(leftpr, rightpr); // 交换
		}
		return leftpr; // 返回刚刚移动过的点
	}
	// 取左边，右边和中间数据的中项
	private int medianofints(int left, int right) {
		int center = (left + right) / 2;
		if (intdb[left][s] > intdb[center][s])
			swapints(left, center);
		if (intdb[left][s] > intdb[right][s])
			swapints(left, right);
		if (intdb[right][s] < intdb[center][s])
			swapints(right, center);
		swapints(center, right - 1);
		return intdb[right - 1][s];
	}
	
	private void swapints(int left, int right) {
		// The row length is taken from row 0, so every row must be at least that long; the rows
		// are swapped element by element rather than by swapping the row references.
		for(int i=0;i<intdb[0].length;i++){
		    int temp = intdb[left][i];
			intdb[left][i] = intdb[right][i];
			intdb[right][i] = temp;	
		}
	}
	private void manualSortints(int left, int right) {
		int size = right - left + 1;
		if (size <= 1)
			return; // 无需排序
		if (size == 2) // 如果是2个数，排序
		{
			if (intdb[left][s] > intdb[right][s])
				swapints(left, right);
			return;
		} else // 如果是3个数进行排序
		{
			if (intdb[left][s] > intdb[right - 1][s])
				swapints(left, right - 1); // left, center
			if (intdb[left][s] > intdb[right][s])
				swapints(left, right); // left, right
			if (intdb[right][s] < intdb[right - 1][s])
				swapints(right, right - 1); // center, right
		}
	}
	
	private void recQuickSort(int left, int right) {// 快速排序
		int size = right - left + 1;
		if (size <= 3)
			// 如果数组小于等于3，直接调用手动排序
			manualSort(left, right);
		else // 如果元素过多，分为左右两组
		{ // 寻找基准数据项
			double median;
			int y;
			// 三数取中作基准
			median = medianof(left, right);
			// 分割数据项
			y = partitionIt(left, right, median);
			// 递归调用两边
			recQuickSort(left, y); // 递归排序左侧
			recQuickSort(y, right); // 递归排序右侧
		}
	}

	private int partitionIt(int left, int right, double pivot) {
		int leftpr = left;
		int rightpr = right;
		while (true) {
			while (db[++leftpr][1] < pivot) // 找一个比pivot大的数
				;
			while (db[--rightpr][1] > pivot) // 找一个比pivot小的数
				;
			if (leftpr >= rightpr) { // 如果重叠，
				swap(leftpr, rightpr);
				break;
			} else
				// 否则
				swap(leftpr, rightpr); // 交换
		}
		return leftpr; // 返回刚刚移动过的点
	}

	// 取左边，右边和中间数据的中项
	private double medianof(int left, int right) {
		// The pivot is returned as a double here, the key's own type, while the int families widen
		// an int key.
		int center = (left + right) / 2;
		if (db[left][1] > db[center][1])
			swap(left, center);
		if (db[left][1] > db[right][1])
			swap(left, right);
		if (db[right][1] < db[center][1])
			swap(right, center);
		swap(center, right - 1);
		return db[right - 1][1];
	}

	// 交换数据
	private void swap(int left, int right) {
		// Column 0 moves together with the key, so a row index stored there follows its value to
		// its new position.
		double temp = db[left][1];
		db[left][1] = db[right][1];
		db[right][1] = temp;
		temp = db[left][0];
		db[left][0] = db[right][0];
		db[right][0] = temp;
	}

	private void manualSort(int left, int right) {
		int size = right - left + 1;
		if (size <= 1)
			return; // 无需排序
		if (size == 2) // 如果是2个数，排序
		{
			if (db[left][1] > db[right][1])
				swap(left, right);
			return;
		} else // 如果是3个数进行排序
		{
			if (db[left][1] > db[right - 1][1])
				swap(left, right - 1); // left, center
			if (db[left][1] > db[right][1])
				swap(left, right); // left, right
			if (db[right][1] < db[right - 1][1])
				swap(right, right - 1); // center, right
		}
	}

	public String[][] quickSort(String[][] str) { // 调用快速排序
		int nElems = str.length;
		this.str = str;
		recQuickSortstring(0, nElems - 1);
		return str;
	}

	private void recQuickSortstring(int left, int right) {// 快速排序
		int size = right - left + 1;
		if (size <= 3)
			// 如果数组小于等于3，直接调用手动排序
			manualSortstring(left, right);
		else // 如果元素过多，分为左右两组
		{ // 寻找基准数据项
			String median;
			int y;
			// 三数取中作基准
			median = medianofstring(left, right);
			// 分割数据项
			y = partitionItstring(left, right, median);
			// 递归调用两边
			recQuickSortstring(left, y); // 递归排序左侧
			recQuickSortstring(y, right); // 递归排序右侧
		}
	}

	/**
	 * Keys are compared with String.compareTo, which orders by character codes, so "10" sorts
	 * before "9"; a null key in column 1 throws NullPointerException.
	 */
	private int partitionItstring(int left, int right, String pivot) {
		int leftpr = left;
		int rightpr = right;
		while (true) {
			while (str[++leftpr][1].compareTo(pivot) < 0) // 找一个比pivot大的数
				;
			while (str[--rightpr][1].compareTo(pivot) > 0) // 找一个比pivot小的数
				;
			if (leftpr >= rightpr) { // 如果重叠，
				swapstring(leftpr, rightpr);
				break;
			} else
				// 否则
				swapstring(leftpr, rightpr); // 交换
		}
		return leftpr; // 返回刚刚移动过的点
	}

	// 取左边，右边和中间数据的中项
	private String medianofstring(int left, int right) {
		int center = (left + right) / 2;
		if (str[left][1].compareTo(str[center][1])>0)
			swapstring(left, center);
		if (str[left][1].compareTo(str[right][1])>0)
			swapstring(left, right);
		// Center is compared against right here, which selects the same swap as the right < center
		// test in the other families.
		if (str[center][1].compareTo(str[right][1])>0)
			swapstring(right, center);
		swapstring(center, right - 1);
		return str[right - 1][1];
	}

	// 交换数据
	private void swapstring(int left, int right) {
		String temp = str[left][1];
		str[left][1] = str[right][1];
		str[right][1] = temp;
		temp = str[left][0];
		str[left][0] = str[right][0];
		str[right][0] = temp;
	}

	private void manualSortstring(int left, int right) {
		int size = right - left + 1;
		if (size <= 1)
			return; // 无需排序
		if (size == 2) // 如果是2个数，排序
		{
			
			if (str[left][1].compareTo(str[right][1])>0) 
				swapstring(left, right);
			return;
		} else // 如果是3个数进行排序
		{
			if (str[left][1].compareTo(str[right - 1][1])>0) 
				swapstring(left, right - 1); // left, center
			if (str[left][1].compareTo(str[right][1])>0) 
				swapstring(left, right); // left, right
			if (str[right][1].compareTo(str[right - 1][1])<0) 
				swapstring(right, right - 1); // center, right
		}
	}
	/**
	 * The sample sorts by column 0 and swaps whole rows: {12,3},{2,4},{32,4},{14,2} are printed as
	 * 2 4, 12 3, 14 2, 32 4.
	 */
	public static void main(String[] args) {
		int str[][] = { { 12, 3 }, { 2, 4 }, { 32, 4 }, { 14, 2 } };
		Kuaisupaixu ks = new Kuaisupaixu();
		ks.quickSort(str,0);
		for (int i = 0; i < str.length; i++) {
			System.out.println(str[i][0] + "   " + str[i][1]);
		}
	}
}
