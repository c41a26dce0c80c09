/*
 * Flags regions as differentially methylated by the Shannon entropy of their mean-shifted values,
 * and gives each sample a specificity Q. The constructor fixes the DMR threshold once, by
 * simulating uniform regions with the given sample count. calculate writes entropy, flag and Q
 * into each bean, and getEntropyAndQ reads them back, so it must run after calculate.
 */
package com.tellera.Calculate;

import com.tellera.beans.GctBean;

import java.util.List;
import java.util.Random;

public class Entropy {
	private static final int SimulationNum = 5000;
	private static final double SD = 0.07;
	/**
	 * With a fixed seed, the same sample count and maximum always give the same threshold.
	 */
	private static final long Seed = 1;
	private int SampleNum;
	private double MaxMethylationLevel;
	private double Threshold;

	public Entropy(int SampleNum, double MaxMethylationLevel) {
		super();
		this.SampleNum = SampleNum;
		this.MaxMethylationLevel = MaxMethylationLevel;
		this.Threshold = simulateThreshold();
	}

	// Identify DMRs: the lowest entropy of simulated uniformly methylated regions
	private double simulateThreshold() {
		Random random = new Random(Seed);
		double min = Double.MAX_VALUE;
		for (int i = 0; i < SimulationNum; i++) {
			double[] value = new double[SampleNum];
			for (int j = 0; j < SampleNum; j++) {
				// The noise scales with the maximum, so data on a 0-1 scale and on a 0-100 scale
				// get the same threshold.
				value[j] = MaxMethylationLevel / 2 + MaxMethylationLevel * SD
						* random.nextGaussian();
			}
			min = Math.min(min, entropy(probability(value)));
		}
		return min;
	}

	// Quantify Difference: p_i of the processed values m_i - mean + MAX
	private double[] probability(double[] value) {
		double mean = 0;
		for (int i = 0; i < value.length; i++) {
			mean += value[i] / value.length;
		}
		double[] p = new double[value.length];
		double sum = 0;
		for (int i = 0; i < value.length; i++) {
			// The shifts sum to zero, so the total is n times the maximum. For example,
			// 0.1,0.1,0.9,0.1 with maximum 1 gives 0.8,0.8,1.6,0.8 over 4, which is p =
			// 0.2,0.2,0.4,0.2.
			p[i] = value[i] - mean + MaxMethylationLevel;
			sum += p[i];
		}
		for (int i = 0; i < p.length; i++) {
			p[i] /= sum;
		}
		return p;
	}

	private static double log2(double x) {
		return Math.log(x) / Math.log(2);
	}

	private static double entropy(double[] p) {
		double h = 0;
		for (int i = 0; i < p.length; i++) {
			// Zero terms are skipped, so 0·log 0 counts as 0.
			if (p[i] > 0) {
				h -= p[i] * log2(p[i]);
			}
		}
		return h;
	}

	// sets each region's entropy, DMR flag and categorical specificity Q
	public void calculate(List<GctBean> list) {
		for (GctBean gctBean : list) {
			double[] p = probability(gctBean.getValue());
			double h = entropy(p);
			double[] q = new double[p.length];
			for (int i = 0; i < p.length; i++) {
				// A lower Q means the sample holds a larger share of the region.
				q[i] = h - log2(p[i]);
			}
			gctBean.setEntropy(h);
			gctBean.setDMR(h < Threshold);
			gctBean.setQvalue(q);
		}
	}

	// one row per region in list order: entropy, then Q of each sample
	public static double[][] getEntropyAndQ(List<GctBean> list) {
		double[][] EntropyAndQ = new double[list.size()][];
		for (int i = 0; i < list.size(); i++) {
			double[] q = list.get(i).getQvalue();
			EntropyAndQ[i] = new double[q.length + 1];
			EntropyAndQ[i][0] = list.get(i).getEntropy();
			System.arraycopy(q, 0, EntropyAndQ[i], 1, q.length);
		}
		return EntropyAndQ;
	}

	public double getThreshold() {
		return Threshold;
	}
}
