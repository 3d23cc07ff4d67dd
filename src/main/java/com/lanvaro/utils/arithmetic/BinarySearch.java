/*
 * Two index lookups over a list of integers that must be sorted ascending. getindex
 * binary-searches between startindex and endindex for the first position whose value is at least
 * primer, and returns -1 when primer is above the value at endindex. getendindex walks forward
 * from startindex in steps of ten and returns the offset of the first value greater than primer.
 */
package com.lanvaro.utils.arithmetic;

import java.util.List;

public class BinarySearch {
	/**
	 * Example: sequence [1,3,3,5,8], range 0-4, primer 3: the middle index 2 holds 3, the backward
	 * scan stops at index 0 holding 1, and 1 is returned; primer 4 narrows to start 2 and end 3,
	 * and returns 3.
	 */
	public static int getindex(int startindex,int endindex,int primer,List<Integer> sequence){
		int index=0;
		int start=startindex;
		int end=endindex;
		int indexCenter=0;
		
		if (primer<sequence.get(start)) {
			return start;
		}else if (primer==sequence.get(start)) {
			index=start;
			return start;
		}else {
			if (primer>sequence.get(end)) {
				System.out.println(primer+"====="+sequence.get(sequence.size()-1));
				return -1;
			}else{

				if (primer==sequence.get(end)) {
					// The scan may run down toward 0, but it stops at or after start because the
					// value at start is below primer.
					for (int i = end; i >=0; i--) {
						if (primer!=sequence.get(i)) {
							index=i+1;
							return index;
						}
					}
					return start;
				}else {
					// The loop ends only through a return; every time the gap closes to one, one
					// of the branches returns.
					for (;;) {
						indexCenter=(start+end)/2;
						if (primer>sequence.get(indexCenter)) {
							start=indexCenter;
							if ((end-start)==1) {
								return end;
							}
						}else if (primer<sequence.get(indexCenter)) {
							end=indexCenter;
							if ((end-start)==1) {
								if (sequence.get(start)>primer) {
									return start;
								}
								return end;
							}
						}else if(primer==sequence.get(indexCenter)){
							for (int i = indexCenter-1; i >=0; i--) {
								if (primer!=sequence.get(i)) {
									index=i+1;
									return index;
								}
							}
						}
					}
				}
			}
		}

	}
	/**
	 * Example: startindex 0, sequence 0..24, primer 12: offset 10 holds 10, so h becomes 20;
	 * offset 20 holds 20, so offsets 10-19 are scanned and 13 is returned.
	 */
	public static int getendindex(int startindex,int primer,List<Integer> sequence){
		int h=10;
		while ((startindex+h)<sequence.size()&&(sequence.get(startindex+h)<primer)) {
			h=h+10;
		}
		if (((startindex+h)<sequence.size())&&(sequence.get(startindex+h)==primer)) {
			// On an exact hit at offset h, the scan runs forward past the repeated values; if none
			// is larger, the length left after startindex is returned.
			for (int i = h; (startindex+i)<sequence.size(); i++) {
				if (sequence.get(startindex+i)>primer) {
					return i;
				}
			}
			return sequence.size()-startindex;
		}else if ((startindex+h)<sequence.size()) {
			for (int i = h-10; i<h; i++) {
				if (sequence.get(startindex+i)>primer) {
					return i;
				}
			}
			
		}else {
			for (int i = h-10; (startindex+i)<sequence.size(); i++) {
				if (sequence.get(startindex+i)>primer) {
					return i;
				}

			}
			return sequence.size()-startindex;
		}
		// Reached only when no offset in the last block of ten is larger, in which case the value
		// at offset h already exceeds primer.
		return h;

	}

}
