package com.lanvaro.domin.xmlFile;

import static org.junit.Assert.assertEquals;

import java.beans.XMLDecoder;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.junit.After;
import org.junit.Test;

import com.lanvaro.domin.xmlFile.beans.Project;
import com.lanvaro.domin.xmlFile.beans.XmlObjectBean;

/**
 * The workspace file: create and update write XML that XMLDecoder reads back.
 */
public class CreateXmlFileTest {
	// the code's own path; on Linux a file of that name in the working directory
	private final File file = new File("D:\\myinfo.xml");

	@After
	public void clean() {
		file.delete();
	}

	private XmlObjectBean read() throws IOException {
		XMLDecoder decoder = new XMLDecoder(new FileInputStream(file));
		XmlObjectBean xob = (XmlObjectBean) decoder.readObject();
		decoder.close();
		return xob;
	}

	@Test
	public void createThenUpdateWriteTheWorkspace() throws IOException {
		CreateXmlFile cxf = new CreateXmlFile();
		cxf.create();
		XmlObjectBean xob = read();
		assertEquals(2, xob.getProjects().size());
		assertEquals("xxx", xob.getProjects().get(1).getProjectname());
		assertEquals("xxxx", xob.getProjects().get(1).getTypename());

		Project p = new Project();
		p.setProjectname("liver");
		p.setTypename("ChIP-seq");
		p.setIndex(3);
		xob.addproject(p);
		cxf.update(xob);
		xob = read();
		assertEquals(3, xob.getProjects().size());
		assertEquals("liver", xob.getProjects().get(2).getProjectname());
		assertEquals(3, xob.getProjects().get(2).getIndex());
		assertEquals(true, xob.getProjects().get(0).isOpen());
	}

	/** A workspace file that cannot be opened for writing is reported to the caller. */
	@Test(expected = UncheckedIOException.class)
	public void updateReportsAnUnwritableWorkspace() {
		file.mkdir();
		new CreateXmlFile().update(new XmlObjectBean());
	}
}
