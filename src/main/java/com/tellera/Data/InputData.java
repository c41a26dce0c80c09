/*
 * Parses a tab-separated GCT 1.2 file into one GctBean per data row, and keeps the row count,
 * sample count, header columns, a row-by-sample value matrix and the largest value seen for the
 * getters. The getters only hold file data after getGctData has read a file whose first line is
 * "#1.2"; any other first line returns an empty list and leaves these fields unchanged.
 */
package com.tellera.Data;

import com.tellera.beans.GctBean;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class InputData {
	private int UserDataRowNum;
	private int SampleNum;
	/**
	 * Only ever raised while reading, so it stays at 1.0 unless some value exceeds it.
	 */
	private double MaxMethylationLevel=1.0;
	private double[][] MethylationData;
	private String [] columnname;
	public List<GctBean> getGctData(String path) throws IOException{
		BufferedReader br=new BufferedReader(new FileReader(path));
		List<GctBean> list=new ArrayList<GctBean>();
		String str=br.readLine();
		if(str.trim().equals("#1.2")){
			str=br.readLine();
			String[]strs=str.split("\t");
			// The second line gives row count then sample count; the matrix is sized from them, so
			// the data rows must not outnumber the declared count.
			UserDataRowNum=Integer.parseInt(strs[0]);
			SampleNum=Integer.parseInt(strs[1]);
			setColumnname(br.readLine().split("\t"));
			str=br.readLine();
			MethylationData=new double[UserDataRowNum][SampleNum];
			int j=0;
			while(str!=null){
				strs=str.split("\t");
				GctBean gctBean=new GctBean();
				gctBean.setName(strs[0]);
				gctBean.setAnnotation(strs[1]);
				double [] Samplevalue=new double[SampleNum];
				// Values start at column index 2, e.g. "cg1\tchr1\t0.2\t0.8" gives Samplevalue
				// {0.2, 0.8}.
				for(int i=2;i<strs.length;i++){
					Samplevalue[i-2]=Double.parseDouble(strs[i]);
					if(MaxMethylationLevel<Samplevalue[i-2]){
						MaxMethylationLevel=Samplevalue[i-2];
					}
				}
				// The same array becomes both the matrix row and the bean's value, so a change
				// through one shows in the other.
				MethylationData[j++]=Samplevalue;
				gctBean.setValue(Samplevalue);
				list.add(gctBean);
				str=br.readLine();
			}
			br.close();
			return list;
		}
		else{
			return list;
		}
	}
	public int getUserDataRowNum() {
		return UserDataRowNum;
	}
	public int getSampleNum() {
		return SampleNum;
	}
	// 1 when all values fit in [0,1], otherwise data is taken as percentages
	public double getMaxMethylationLevel() {
		return MaxMethylationLevel<=1.0?1:100;
	}
	public double[][] getMethylationData() {
		return MethylationData;
	}
	
	public String[] getColumnname() {
		return columnname;
	}
	public void setColumnname(String[] columnname) {
		this.columnname = columnname;
	}
	
}
