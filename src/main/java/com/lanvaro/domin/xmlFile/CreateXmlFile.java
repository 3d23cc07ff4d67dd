/*
 * Writes a workspace object to a fixed XML file using java.beans.XMLEncoder. create builds a
 * sample workspace holding two identical projects and saves it, and update saves a given workspace
 * to the same path, replacing the earlier file. If the file cannot be opened, the exception is
 * printed and rethrown unchecked, so nothing is written.
 */
package com.lanvaro.domin.xmlFile;

import com.lanvaro.domin.xmlFile.beans.Project;
import com.lanvaro.domin.xmlFile.beans.XmlObjectBean;

import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class CreateXmlFile {

	/**
	 * 将创建的Java类转换成xml文件
	 */
	public void create(){
Project my = new Project();
my.setProjectname("xxx");
my.setTypename("xxxx");
my.setOpen(true);
my.setIndex(0);
Project my1 = new Project();
my1.setProjectname("xxx");
my1.setTypename("xxxx");
my1.setOpen(true);
my1.setIndex(0);
XmlObjectBean xob = new XmlObjectBean();
xob.create();
xob.addproject(my);
xob.addproject(my1);
XMLEncoder encoder=null;
try{  
 encoder=new XMLEncoder(  
                    new BufferedOutputStream(  
                              new FileOutputStream("D:\\myinfo.xml")));  
         }catch(FileNotFoundException fileNotFound){  
             fileNotFound.printStackTrace();  
             // If the file cannot be opened, nothing is written and the caller is told.
             throw new java.io.UncheckedIOException(fileNotFound);
         }  
// XMLEncoder records the bean through its properties. close flushes the buffered stream and writes
// the closing tags, so without it the file could be left incomplete.
encoder.writeObject(xob);  
encoder.close();  
System.out.println(xob);
	}
	
	/**
	 * 更新工作空间
	 * @param xob 工作空间对象
	 */
	public void update(XmlObjectBean  xob){
		XMLEncoder encoder=null;
		try{  
		 encoder=new XMLEncoder(  
		                    new BufferedOutputStream(  
		                              new FileOutputStream("D:\\myinfo.xml")));  
		         }catch(FileNotFoundException fileNotFound){  
		             fileNotFound.printStackTrace();  
		             throw new java.io.UncheckedIOException(fileNotFound);
		         }  
		encoder.writeObject(xob);  
		encoder.close();  
	} 
	/**
	 * Runs only create, which writes the sample workspace.
	 */
	public static void main(String[] ste) {
		CreateXmlFile my = new CreateXmlFile();
		my.create();
	}

}
