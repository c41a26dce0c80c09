/*
 * Runs Main end to end on small GCT inputs written to a temporary folder. Checks the tables it
 * writes, and checks that it refuses input whose first line is not #1.2.
 */
package com.tellera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File gct(String text) throws Exception {
		File file = folder.newFile();
		Files.writeString(file.toPath(), text);
		return file;
	}

	private List<String> table(File result, String name) throws Exception {
		return Files.readAllLines(new File(result, name).toPath());
	}

	@Test
	public void writesTheFourTablesWithDMRsFirst() throws Exception {
		// The flat row gives p = 0.25 for each sample and entropy 2, so it goes to N_DMRS.txt with
		// the uniform row. Only dmr falls below the threshold.
		File input = gct("#1.2\n3\t4\nName\tDescription\tA\tB\tC\tD\n"
				+ "uniform\tchr1\t0.5\t0.52\t0.48\t0.5\n"
				+ "dmr\tchr2\t0.1\t0.1\t0.9\t0.1\n"
				+ "flat\tchr3\t0.9\t0.9\t0.9\t0.9\n");
		File result = new File(folder.getRoot(), "Result");
		Main.main(new String[] { input.getPath(), result.getPath() });
		String header = "Name\tDescription\tEntropy\tA\tB\tC\tD";
		assertEquals(Arrays.asList(header, "dmr\tchr2\t1.9219280948873623\t0.1\t0.1\t0.9\t0.1"),
				table(result, "DMRS.txt"));
		List<String> uniform = table(result, "N_DMRS.txt");
		assertEquals(header, uniform.get(0));
		// The header plus the uniform and flat rows.
		assertEquals(3, uniform.size());
		assertEquals("dmr", table(result, "Entropy.txt").get(1).split("\t")[0]);
		List<String> specificity = table(result, "DMRS_Specificity.txt");
		assertEquals("Name\tDescription\tEntropy\tQ_A\tQ_B\tQ_C\tQ_D\tA\tB\tC\tD", specificity.get(0));
		// Two label columns, entropy, four Q values and four sample values.
		assertEquals(11, specificity.get(1).split("\t").length);
	}

	@Test
	public void refusesAFileThatIsNotGct() throws Exception {
		File input = gct("Name\tDescription\tA\n");
		// Main calls System.exit, so it runs in a child JVM; this keeps the test JVM alive and
		// lets the test read the exit status.
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"-cp", System.getProperty("java.class.path"), "com.tellera.Main",
				input.getPath(), folder.getRoot().getPath()).start();
		assertEquals(1, process.waitFor());
		String error = new String(process.getErrorStream().readAllBytes());
		assertTrue(error.contains(input.getPath()));
	}
}
