package com.lanvaro.main.domin;

import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Assume;
import org.junit.Test;

/** Needs the stand-in browser of stubs/ (README); skipped when URL_LOG is not set. */
public class UcscLinkTest {

	@Test
	public void opensRegionInBrowser() throws Exception {
		String log = System.getenv("URL_LOG");
		Assume.assumeTrue(log != null);
		Path p = Paths.get(log);
		long since = Files.exists(p) ? Files.size(p) : 0;
		new UcscLink().ucsclinkto("Human", "hg18", "chr1", "1000", "2000");
		String url = "http://genome.ucsc.edu/cgi-bin/hgTracks?&org=Human&db=hg18&position=chr1:1000-2000";
		for (int i = 0; i < 100 && !(Files.exists(p) && Files.size(p) > since); i++)
			Thread.sleep(50);
		assertTrue(new String(Files.readAllBytes(p), StandardCharsets.UTF_8).substring((int) since).contains(url));
	}
}
