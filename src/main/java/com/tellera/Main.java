/*
 * Command-line entry point: reads a GCT file and computes entropy, the DMR flag and Q for every
 * region. It then sorts the regions, writes four tables into the result folder and prints a
 * summary. An empty parsed list is taken to mean the input is not GCT 1.2, and the process exits
 * with status 1.
 */
package com.tellera;

import com.tellera.Calculate.Entropy;
import com.tellera.Data.InputData;
import com.tellera.Data.OutputData;
import com.tellera.beans.GctBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Main {
	public static void main(String[] args) throws IOException {
		if (args.length != 2) {
			System.err.println("Usage: java -jar tellera-1.0.jar <input.gct> <ResultFolder>");
			System.exit(1);
		}
		String ResultFolder = args[1];
		// Import Data
		InputData inputData = new InputData();
		List<GctBean> list = inputData.getGctData(args[0]);
		if (list.isEmpty()) {
			System.err.println("Not a GCT 1.2 file (first line must be #1.2): " + args[0]);
			System.exit(1);
		}
		// Quantify Difference, Identify DMRs, Measure Specificity
		Entropy entropy = new Entropy(inputData.getSampleNum(),
				inputData.getMaxMethylationLevel());
		entropy.calculate(list);
		// Sorting comes before both the table export and getEntropyAndQ, so the table rows and the
		// entropy/Q rows are in the same order.
		Collections.sort(list);
		// Export Results
		String[] columnname = inputData.getColumnname();
		// Every column after the first two is a sample name.
		List<String> samples = Arrays.asList(columnname).subList(2, columnname.length);
		List<String> header = new ArrayList<String>(Arrays.asList(columnname[0], columnname[1], "Entropy"));
		List<String> specificityHeader = new ArrayList<String>(header);
		for (String sample : samples) {
			specificityHeader.add("Q_" + sample);
		}
		header.addAll(samples);
		// The specificity header lists the Q columns first, then the raw sample columns.
		specificityHeader.addAll(samples);
		new File(ResultFolder).mkdirs();
		String[] entropyHeader = header.toArray(new String[0]);
		OutputData outputData = new OutputData(ResultFolder, list);
		outputData.outEntropy(entropyHeader);
		outputData.outDMRS(entropyHeader);
		outputData.outNDMRS(entropyHeader);
		outputData.outDMRSSpecificity(specificityHeader.toArray(new String[0]),
				Entropy.getEntropyAndQ(list));
		int DMRNum = 0;
		for (GctBean gctBean : list) {
			if (gctBean.isDMR()) {
				DMRNum++;
			}
		}
		System.out.println("Regions read: " + list.size());
		System.out.println("Samples: " + inputData.getSampleNum());
		System.out.println("DMR threshold (entropy): " + entropy.getThreshold());
		System.out.println("DMRs: " + DMRNum);
		System.out.println("Results written to: " + ResultFolder);
	}
}
