/* Stand-in for the JOWO content SDK (j.drama.play.jowosdk), which no registry serves. It answers
 * from the small catalogue that the stand-ins share (standin.content.Catalogue, source 2), on the
 * caller's thread: lists by block, tag and vid list, search, and an episode's play data whose
 * fileId and playerSign expire an hour after they are handed out. */
package j.drama.play.jowosdk.sdk;

import android.content.Context;

import j.drama.play.jowosdk.entity.DramaPlay;
import j.drama.play.jowosdk.entity.PageResult;
import j.drama.play.jowosdk.entity.response.DramaInfo;
import j.drama.play.jowosdk.entity.response.InitResponse;
import j.drama.play.jowosdk.entity.response.TagInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import standin.content.Catalogue;

public final class JOWOSdk {
    private static final int SOURCE = 2;
    private static volatile boolean initialized;
    private static volatile String contentLanguage;

    private JOWOSdk() {
    }

    public static void init(Context context, Callback<InitResponse> callback) {
        initialized = true;
        InitResponse response = new InitResponse();
        response.setUserId(UUID.randomUUID().toString());
        if (callback != null) callback.result(new Result<>(0, "OK", response));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setContentLanguage(String language) {
        contentLanguage = language;
    }

    public static String getContentLanguage() {
        return contentLanguage;
    }

    /** Blocks: 5 popular (by heat), 6 new, 7 and 8 two halves of the tags. */
    public static void requestFeedListByBlockId(int page, int pageSize, int blockId, Callback<PageResult<DramaInfo>> callback) {
        List<Catalogue.Drama> list = new ArrayList<>(dramas());
        switch (blockId) {
            case 5:
                list.sort(Comparator.comparingInt((Catalogue.Drama d) -> d.getHeat()).reversed());
                break;
            case 6:
                list.removeIf(d -> !d.isNew());
                break;
            case 7:
            case 8:
                long parity = blockId == 7 ? 0 : 1;
                list.removeIf(d -> d.getTags().stream().noneMatch(t -> t % 2 == parity));
                break;
            default:
                callback.result(new Result<>(1001, "unknown block " + blockId));
                return;
        }
        callback.result(new Result<>(0, "OK", pageOf(Catalogue.INSTANCE.page(list, page, pageSize))));
    }

    /** An empty or null tag list asks for every drama. */
    public static void requestFeedListByTagIds(int page, int pageSize, ArrayList<Integer> tagIds, Callback<PageResult<DramaInfo>> callback) {
        List<Catalogue.Drama> list = new ArrayList<>(dramas());
        if (tagIds != null && !tagIds.isEmpty()) {
            list.removeIf(d -> d.getTags().stream().noneMatch(t -> tagIds.contains(t.intValue())));
        }
        callback.result(new Result<>(0, "OK", pageOf(Catalogue.INSTANCE.page(list, page, pageSize))));
    }

    public static void requestFeedListByVidList(ArrayList<Integer> vids, Callback<PageResult<DramaInfo>> callback) {
        List<Catalogue.Drama> list = new ArrayList<>();
        if (vids != null) {
            for (Integer vid : vids) {
                Catalogue.Drama d = Catalogue.INSTANCE.byId(vid);
                if (d != null && d.getSource() == SOURCE) list.add(d);
            }
        }
        callback.result(new Result<>(0, "OK", pageOf(list)));
    }

    /** fuzzy 1 matches any of the words, else all of them; tagId and typeId 0 mean any. */
    public static void searchFeedList(String keyword, int fuzzy, int tagId, int typeId, int page, int pageSize, Callback<PageResult<DramaInfo>> callback) {
        List<Catalogue.Drama> list = new ArrayList<>(Catalogue.INSTANCE.search(dramas(), keyword == null ? "" : keyword, fuzzy == 1));
        if (tagId != 0) list.removeIf(d -> !d.getTags().contains((long) tagId));
        callback.result(new Result<>(0, "OK", pageOf(Catalogue.INSTANCE.page(list, page, pageSize))));
    }

    public static void requestDramaDetail(int vid, int dramaNum, Callback<DramaPlay> callback) {
        Catalogue.Drama d = Catalogue.INSTANCE.byId(vid);
        if (d == null || d.getSource() != SOURCE) {
            callback.result(new Result<>(1002, "request fail drama " + vid + " not found"));
            return;
        }
        int num = dramaNum <= 0 ? 1 : dramaNum;
        if (num > d.getEpisodes()) {
            callback.result(new Result<>(1003, " episode " + num + " not found"));
            return;
        }
        DramaPlay play = new DramaPlay();
        fill(play, d);
        play.setDramaNum(num);
        play.setFileId("jowo-" + vid + "-" + num);
        play.setPlayerSign(UUID.nameUUIDFromBytes((vid + ":" + num + ":" + System.currentTimeMillis()).getBytes()).toString());
        play.setExpireTime(System.currentTimeMillis() / 1000 + 3600);
        play.setSaveTime(System.currentTimeMillis());
        callback.result(new Result<>(0, "OK", play));
    }

    private static List<Catalogue.Drama> dramas() {
        return Catalogue.INSTANCE.of(SOURCE, contentLanguage);
    }

    private static PageResult<DramaInfo> pageOf(List<Catalogue.Drama> list) {
        ArrayList<DramaInfo> infos = new ArrayList<>();
        for (Catalogue.Drama d : list) {
            DramaInfo info = new DramaInfo();
            fill(info, d);
            infos.add(info);
        }
        PageResult<DramaInfo> result = new PageResult<>();
        result.setList(infos);
        result.setTotalCount(infos.size());
        return result;
    }

    private static void fill(DramaInfo info, Catalogue.Drama d) {
        info.setVid(d.getId());
        info.setName(d.getTitle());
        info.setDescription(d.getDescription());
        info.setLanguage(d.getLanguage());
        info.setCover(d.getCover());
        info.setCoverHor(d.getCoverHor());
        info.setDramaCount(d.getEpisodes());
        info.setIsDubbing(d.getDubbed() ? 1 : 0);
        ArrayList<TagInfo> tags = new ArrayList<>();
        for (Long tag : d.getTags()) {
            for (Catalogue.Category c : Catalogue.INSTANCE.getCategories()) {
                if (c.getId() == tag) tags.add(new TagInfo(tag, d.getLanguage(), c.getName(), 0));
            }
        }
        info.setTagInfos(tags);
    }
}
