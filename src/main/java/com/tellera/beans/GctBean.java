/*
 * Holds one data row: name, annotation, sample values, Q values, an entropy score and a DMR flag,
 * and orders rows by entropy.
 */
package com.tellera.beans;

public class GctBean implements Comparable<GctBean>{
	private String name;
	private String annotation;
	private double [] value;
	private double [] Qvalue;
	private Double entropy;
	private boolean DMR;
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getAnnotation() {
		return annotation;
	}
	public void setAnnotation(String annotation) {
		this.annotation = annotation;
	}
	public double[] getValue() {
		return value;
	}
	public void setValue(double[] value) {
		this.value = value;
	}
	public Double getEntropy() {
		return entropy;
	}
	public void setEntropy(Double entropy) {
		this.entropy = entropy;
	}
	public boolean isDMR() {
		return DMR;
	}
	public void setDMR(boolean dMR) {
		DMR = dMR;
	}
	@Override
	public int compareTo(GctBean o) {
		// Ascending by entropy, so sorting puts the lowest entropy first; both entropies must be
		// set, as a null one throws NullPointerException.
		return this.getEntropy().compareTo(o.getEntropy());
	}
	public double[] getQvalue() {
		return Qvalue;
	}
	public void setQvalue(double[] qvalue) {
		Qvalue = qvalue;
	}

}
