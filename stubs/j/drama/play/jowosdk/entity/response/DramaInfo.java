/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. */
package j.drama.play.jowosdk.entity.response;

import java.util.List;

public class DramaInfo {
    private long vid;
    private String language;
    private String name;
    private String description;
    private String cover;
    private String coverHor;
    private int dramaCount;
    private int dramaNum;
    private int isDubbing;
    private List<TagInfo> tagInfos;

    public long getVid() { return vid; }
    public void setVid(long vid) { this.vid = vid; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getCover() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public String getCoverHor() { return coverHor; }
    public void setCoverHor(String coverHor) { this.coverHor = coverHor; }
    public int getDramaCount() { return dramaCount; }
    public void setDramaCount(int dramaCount) { this.dramaCount = dramaCount; }
    public int getDramaNum() { return dramaNum; }
    public void setDramaNum(int dramaNum) { this.dramaNum = dramaNum; }
    public int getIsDubbing() { return isDubbing; }
    public void setIsDubbing(int isDubbing) { this.isDubbing = isDubbing; }
    public List<TagInfo> getTagInfos() { return tagInfos; }
    public void setTagInfos(List<TagInfo> tagInfos) { this.tagInfos = tagInfos; }
}
