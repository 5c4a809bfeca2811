/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. */
package j.drama.play.jowosdk.entity.response;

public class TagInfo {
    private long tagId;
    private String tagLanguage;
    private String tagName;
    private int typeId;

    public TagInfo(long tagId, String tagLanguage, String tagName, int typeId) {
        this.tagId = tagId;
        this.tagLanguage = tagLanguage;
        this.tagName = tagName;
        this.typeId = typeId;
    }

    public long getTagId() { return tagId; }
    public String getTagLanguage() { return tagLanguage; }
    public String getTagName() { return tagName; }
    public int getTypeId() { return typeId; }
}
