/*
 * Writes GctBean rows as tab-separated text files into one folder, each starting with the given
 * header columns. Entropy.txt takes every row, DMRS.txt only rows flagged DMR, N_DMRS.txt the
 * unflagged rows, and DMRS_Specificity.txt the flagged rows with their row of a supplied matrix in
 * place of the entropy. Each method first opens its file with a forward-slash path and, if that
 * throws, retries with a backslash.
 */
package com.tellera.Data;

import com.tellera.beans.GctBean;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class OutputData {
	private String folder;
	/**
	 * Row order here sets the output order and, for the specificity file, the matching matrix row.
	 */
	private List<GctBean> list;

	public OutputData(String folder, List<GctBean> list) {
		super();
		this.folder = folder;
		this.list = list;
	}

	public void outEntropy(String[] columnname) throws IOException {
		BufferedWriter bw = null;

		try {
			// If this open throws, the backslash path below is tried before writing continues.
			bw = new BufferedWriter(new FileWriter(folder + "/"
					+ "Entropy.txt"));
		} catch (IOException e) {
			try {
				bw = new BufferedWriter(new FileWriter(folder + "\\"
						+ "Entropy.txt"));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
		// The header is written exactly as given, so its columns should match the row layout
		// below.
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t" + columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			// A row is name, annotation, entropy, then each value, e.g. "r1", "a", 0.5 and {0.2,
			// 0.8} give "r1\ta\t0.5\t0.2\t0.8"; an unset entropy prints as "null".
			bw.write(list.get(i).getName() + "\t" + list.get(i).getAnnotation()
					+ "\t" + list.get(i).getEntropy());
			for (int j = 0; j < list.get(i).getValue().length; j++) {
				bw.write("\t" + list.get(i).getValue()[j]);
			}
			bw.newLine();
		}

		bw.close();
	}

	public void outDMRS(String[] columnname) throws IOException {
		BufferedWriter bw = null;

		try {
			bw = new BufferedWriter(new FileWriter(folder + "/"
					+ "DMRS.txt"));
		} catch (IOException e) {
			try {
				bw = new BufferedWriter(new FileWriter(folder + "\\"
						+ "DMRS.txt"));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t" + columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			// Keeps only rows flagged DMR; outNDMRS writes the remaining rows, so together they
			// cover the list.
			if (list.get(i).isDMR()) {
				bw.write(list.get(i).getName() + "\t"
						+ list.get(i).getAnnotation() + "\t"
						+ list.get(i).getEntropy());
				for (int j = 0; j < list.get(i).getValue().length; j++) {
					bw.write("\t" + list.get(i).getValue()[j]);
				}
				bw.newLine();
			}
		}

		bw.close();
	}
	public void outNDMRS(String[] columnname) throws IOException {
		BufferedWriter bw = null;

		try {
			bw = new BufferedWriter(new FileWriter(folder + "/"
					+ "N_DMRS.txt"));
		} catch (IOException e) {
			try {
				bw = new BufferedWriter(new FileWriter(folder + "\\"
						+ "N_DMRS.txt"));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t" + columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			// The complement of outDMRS: only rows whose DMR flag is false.
			if (!list.get(i).isDMR()) {
				bw.write(list.get(i).getName() + "\t"
						+ list.get(i).getAnnotation() + "\t"
						+ list.get(i).getEntropy());
				for (int j = 0; j < list.get(i).getValue().length; j++) {
					bw.write("\t" + list.get(i).getValue()[j]);
				}
				bw.newLine();
			}
		}

		bw.close();
	}
	/**
	 * EntropyAndQ is indexed by list position, so it needs one row per list entry in the same
	 * order, even for rows that are skipped.
	 */
	public void outDMRSSpecificity(String [] columnname,double [][] EntropyAndQ) throws IOException{

		BufferedWriter bw = null;
		try {
			bw = new BufferedWriter(new FileWriter(folder + "/"
					+ "DMRS_Specificity.txt"));
		} catch (IOException e) {
			try {
				bw = new BufferedWriter(new FileWriter(folder + "\\"
						+ "DMRS_Specificity.txt"));
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			e.printStackTrace();
		}
		bw.write(columnname[0]);
		for (int i = 1; i < columnname.length; i++) {
			bw.write("\t" + columnname[i]);
		}
		bw.newLine();
		for (int i = 0; i < list.size(); i++) {
			if(list.get(i).isDMR()){
				bw.write(list.get(i).getName() + "\t"
						+ list.get(i).getAnnotation());
				// These matrix columns take the place of the single entropy column used in the
				// other files.
				for (int j = 0; j < EntropyAndQ[i].length; j++) {
					bw.write("\t"+EntropyAndQ[i][j]);
				}
				for(int j=0;j<list.get(i).getValue().length;j++){
					bw.write("\t"+list.get(i).getValue()[j]);
				}
				bw.newLine();
			}
		}

		bw.close();
	}
}
