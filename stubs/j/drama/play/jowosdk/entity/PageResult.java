/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. */
package j.drama.play.jowosdk.entity;

import java.util.List;

/** One page of a list; totalCount is the number of items this page holds. */
public class PageResult<T> {
    private int totalCount;
    private List<T> list;

    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public List<T> getList() { return list; }
    public void setList(List<T> list) { this.list = list; }
}
