/*
 * Checks entropy, Q and the DMR flag against hand-computed values. Also checks that scaling the
 * data to percentages leaves entropy unchanged.
 */
package com.tellera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tellera.Calculate.Entropy;
import com.tellera.beans.GctBean;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class EntropyTest {
	/**
	 * Builds a bean with only its values set, because calculate reads nothing else.
	 */
	private static GctBean region(double... value) {
		GctBean gctBean = new GctBean();
		gctBean.setValue(value);
		return gctBean;
	}

	@Test
	public void entropyAndQOfKnownRegion() {
		GctBean dmr = region(0.1, 0.1, 0.9, 0.1);
		new Entropy(4, 1).calculate(Arrays.asList(dmr));
		// p = 0.2,0.2,0.4,0.2 gives 0.6·log2 5 + 0.4·log2 2.5, about 1.393 + 0.529.
		assertEquals(1.92193, dmr.getEntropy(), 1e-5);
		// Q_i = H - log2(p_i), p = (0.2, 0.2, 0.4, 0.2): lowest for the third sample
		assertEquals(1.92193 + Math.log(5) / Math.log(2), dmr.getQvalue()[0], 1e-5);
		assertEquals(1.92193 + Math.log(2.5) / Math.log(2), dmr.getQvalue()[2], 1e-5);
	}

	@Test
	public void thresholdSeparatesDifferentialFromUniformRegions() {
		Entropy entropy = new Entropy(4, 1);
		GctBean dmr = region(0.1, 0.1, 0.9, 0.1);
		GctBean uniform = region(0.5, 0.52, 0.48, 0.5);
		List<GctBean> list = Arrays.asList(dmr, uniform);
		entropy.calculate(list);
		// The shifted values 1,1.02,0.98,1 give p close to 0.25 each. The entropy is then just
		// under 2, the maximum for four samples, so it must stay above the threshold.
		assertEquals(1.99986, uniform.getEntropy(), 1e-5);
		assertTrue(entropy.getThreshold() > 1.95 && entropy.getThreshold() < 2);
		assertTrue(dmr.isDMR());
		assertFalse(uniform.isDMR());
	}

	@Test
	public void percentagesGiveTheSameEntropyAsFractions() {
		GctBean fractions = region(0.1, 0.1, 0.9, 0.1);
		GctBean percentages = region(10, 10, 90, 10);
		new Entropy(4, 1).calculate(Arrays.asList(fractions));
		// The data and the maximum both scale by 100, which cancels out in p.
		new Entropy(4, 100).calculate(Arrays.asList(percentages));
		assertEquals(fractions.getEntropy(), percentages.getEntropy(), 1e-9);
	}
}
