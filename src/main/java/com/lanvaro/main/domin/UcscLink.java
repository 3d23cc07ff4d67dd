/*
 * Builds a UCSC Genome Browser hgTracks URL such as position=chr1:100-200 from the arguments and
 * opens it in the desktop's default browser. Values are inserted unescaped, so a space raises
 * URISyntaxException, which is printed.
 */
package com.lanvaro.main.domin;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class UcscLink {

	public void ucsclinkto(String Species,String Version,String ChromNUM,String StartNUM,String EndNUM){
		String UCSCLink="http://genome.ucsc.edu/cgi-bin/hgTracks?"+"&org="+Species+"&db="+Version+"&position="+ChromNUM+":"+StartNUM+"-"+EndNUM;
		try {
			Desktop.getDesktop().browse(new URI(UCSCLink));
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
	}
}
