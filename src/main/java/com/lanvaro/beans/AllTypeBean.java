/*
 * Holds shared settings as static fields with static getters and setters, so all callers see one
 * copy and any setter changes what every later getter returns. The values describe the layout of a
 * tabular input: which columns hold the chromosome, the region start and end, and where sample
 * data begins, plus a row count and a maximum methylation level. The sample count is not kept on
 * its own; its getter recomputes it from the column count and the sample start column on each
 * call, so those two must be set before the count is read.
 */
package com.lanvaro.beans;

public class AllTypeBean {
    private static int coulum = 1;
    private static int readrow = 100;
    private static int SampleStartColumn=5;
    private static String SampleStartColumnname="";
    private static int SpeciesNum=1;
    private static int ChromsomeColumn=1;
    private static int RegionStartColumn=2;
    private static int RegionEndColumn=3;
    private static double MaxMethylationLevel=0;
    /**
     * Starts at 5, but the first call to getSampleNum replaces this with a value computed from
     * ColumnNum, so the starting value is never returned.
     */
    private static int SampleNum=5;
    private static int UserDataRowNum=0;
    private static int SDcolumn=14;//计算相对总和平均值表格中的方差列下标
    private static int ColumnNum=0;

    public static int getSpeciesNum() {
        return SpeciesNum;
    }

    public static void setSpeciesNum(int speciesNum) {
        SpeciesNum = speciesNum;
    }

    public static int getChromsomeColumn() {
        return ChromsomeColumn;
    }

    public static void setChromsomeColumn(int chromsomeColumn) {
        ChromsomeColumn = chromsomeColumn;
    }

    public static int getRegionStartColumn() {
        return RegionStartColumn;
    }

    public static void setRegionStartColumn(int regionStartColumn) {
        RegionStartColumn = regionStartColumn;
    }

    public static int getRegionEndColumn() {
        return RegionEndColumn;
    }

    public static void setRegionEndColumn(int regionEndColumn) {
        RegionEndColumn = regionEndColumn;
    }

    public static int getCoulum() {
        return coulum;
    }

    public static void setCoulum(int coulum) {
        AllTypeBean.coulum = coulum;
    }

    public static int getSampleStartColumn() {
        return SampleStartColumn;
    }

    public static void setSampleStartColumn(int sampleStartColumn) {
        SampleStartColumn = sampleStartColumn;
    }

    public static double getMaxMethylationLevel() {
        return MaxMethylationLevel;
    }

    public static void setMaxMethylationLevel(double maxMethylationLevel) {
        MaxMethylationLevel = maxMethylationLevel;
    }

    public static int getSampleNum() {
        // Overwrites SampleNum before returning it, so a value set earlier through setSampleNum is
        // lost. For example, 10 columns with samples starting at column 5 gives 10 - 5 + 1 = 6.
        // With ColumnNum still 0 and the start at 5, the result is -4.
        setSampleNum(getColumnNum()-getSampleStartColumn()+1);
        return SampleNum;
    }

    public static void setSampleNum(int sampleNum) {
        SampleNum = sampleNum;
    }

    public static int getUserDataRowNum() {
        return UserDataRowNum;
    }

    public static void setUserDataRowNum(int userDataRowNum) {
        UserDataRowNum = userDataRowNum;
    }

    public static int getSDcolumn() {
        return SDcolumn;
    }

    public static void setSDcolumn(int sDcolumn) {
        SDcolumn = sDcolumn;
    }

    public static int getColumnNum() {
        return ColumnNum;
    }

    public static void setColumnNum(int columnNum) {
        ColumnNum = columnNum;
    }

    public static int getReadrow() {
        return readrow;
    }

    public static void setReadrow(int readrow) {
        AllTypeBean.readrow = readrow;
    }

    public static String getSampleStartColumnname() {
        return SampleStartColumnname;
    }

    public static void setSampleStartColumnname(String sampleStartColumnname) {
        SampleStartColumnname = sampleStartColumnname;
    }
}
