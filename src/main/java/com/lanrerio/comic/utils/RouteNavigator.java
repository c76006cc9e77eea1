/*
 * Thin wrappers over ARouter. Each method builds a navigation request for the given route path,
 * attaches arguments under fixed extra keys, and calls navigation(). The target screen must read
 * those exact key names, so a renamed key here silently drops that argument. Several methods have
 * identical bodies and differ only in name and parameter names. A few add FLAG_ACTIVITY_NEW_TASK
 * or pass Serializable beans instead of strings.
 */
package com.lanrerio.comic.utils;

import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;

import com.lanrerio.comic.data.entity.BindPhoneBean;
import com.lanrerio.comic.data.entity.MergeUserBean;

public class RouteNavigator {

    /**
     * The four reader values go under cartoon_id, chapter_id, position and type; sceneId is sent
     * as "position" and webtoon as "type".
     */
    public static void openReader(String path, String comicPk, String chapterId, String sceneId, String webtoon) {
        ARouter.getInstance().build(path)
                .withString("cartoon_id", comicPk)
                .withString("chapter_id", chapterId)
                .withString("position", sceneId)
                .withString("type", webtoon)
                .navigation();
    }

    /**
     * openRoute, openRouteDirect and openHome all navigate to the path with no extras and no
     * flags.
     */
    public static void openRoute(String routePath) {
        ARouter.getInstance().build(routePath)
                .navigation();
    }

    public static void openRouteDirect(String routePath) {
        ARouter.getInstance().build(routePath)
                .navigation();
    }

    public static void openTypedDetail(String routePath, String value, String key) {
        ARouter.getInstance().build(routePath).withString("id", value).withString("type", key).navigation();
    }

    /**
     * Like several methods below, this passes a single value under the "id" key; only the
     * parameter name differs.
     */
    public static void openDetailById(String routePath, String authorId) {
        ARouter.getInstance().build(routePath).withString("id", authorId).navigation();
    }

    public static void openItemById(String routePath, String todayComicPk) {
        ARouter.getInstance().build(routePath).withString("id", todayComicPk).navigation();
    }

    public static void openChannelById(String routePath, String channelId) {
        ARouter.getInstance().build(routePath).withString("id", channelId).navigation();
    }

    public static void openTypeList(String routePath, String value) {
        ARouter.getInstance().build(routePath).withString("type", value).navigation();
    }

    public static void openPhoneVerify(String routePath, String phone) {
        ARouter.getInstance().build(routePath).withString("phone", phone).navigation();
    }

    public static void openWebPage(String routePath, String url, String id) {
        ARouter.getInstance().build(routePath).withString("url", url).withString("id", id).navigation();
    }

    public static void openSpecialById(String routePath, String topicId) {
        ARouter.getInstance().build(routePath).withString("id", topicId).navigation();
    }

    public static void openOrderDetail(String routePath, String pk) {
        ARouter.getInstance().build(routePath).withString("order_id", pk).navigation();
    }

    public static void openPhoneLogin(String routePath, String phone) {
        ARouter.getInstance().build(routePath).withString("phone", phone).navigation();
    }

    public static void openComicById(String routePath, String id) {
        ARouter.getInstance().build(routePath).withString("id", id).navigation();
    }

    public static void openPhoneChange(String routePath, String phone) {
        ARouter.getInstance().build(routePath).withString("phone", phone).navigation();
    }

    public static void openCategoryType(String routePath, String genre) {
        ARouter.getInstance().build(routePath).withString("type", genre).navigation();
    }

    public static void openAddress(String routePath, String address) {
        ARouter.getInstance().build(routePath).withString("address", address).navigation();
    }

    /**
     * Uses the same four keys as openReader, in the same order.
     */
    public static void openReaderPosition(String routePath, String cartoonId, String chapterId, String position, String classic) {
        ARouter.getInstance().build(routePath)
                .withString("cartoon_id", cartoonId)
                .withString("chapter_id", chapterId)
                .withString("position", position)
                .withString("type", classic)
                .navigation();
    }

    /**
     * The argument named firstPk is stored under chapter_id, and the argument named chapterId is
     * stored under "type", so callers must pass values in this parameter order.
     */
    public static void openReaderSecondary(String routePath, String comicPk, String firstPk, String position, String chapterId) {
        ARouter.getInstance().build(routePath)
                .withString("cartoon_id", comicPk)
                .withString("chapter_id", firstPk)
                .withString("position", position)
                .withString("type", chapterId)
                .navigation();
    }

    /**
     * Both numbers go in as separate extras, oldPhone and newPhone.
     */
    public static void openPhoneChangeConfirm(String routePath, String oldPhone, String newPhone) {
        ARouter.getInstance().build(routePath).withString("oldPhone", oldPhone).withString("newPhone", newPhone).navigation();
    }

    /**
     * openJournal and openJournalDetail send the same two extras: journal_id and type.
     */
    public static void openJournal(String routePath, String journalPk, String journalDirectory) {
        ARouter.getInstance().build(routePath).withString("journal_id", journalPk).withString("type", journalDirectory).navigation();
    }

    public static void openJournalDetail(String routePath, String journalPk, String journalDirectory) {
        ARouter.getInstance().build(routePath).withString("journal_id", journalPk).withString("type", journalDirectory).navigation();
    }

    public static void openWebTitle(String routePath, String title, String webUrl) {
        ARouter.getInstance().build(routePath).withString("title", title).withString("web_url", webUrl).navigation();
    }

    public static void openTypedItem(String routePath, String id, String type) {
        ARouter.getInstance().build(routePath).withString("id", id).withString("type", type).navigation();
    }

    public static void openComicDetail(String routePath, String comicPk) {
        ARouter.getInstance().build(routePath).withString("id", comicPk).navigation();
    }

    public static void openSearchById(String routePath, String pk) {
        ARouter.getInstance().build(routePath).withString("id", pk).navigation();
    }

    public static void openNewTask(String routePath) {
        // FLAG_ACTIVITY_NEW_TASK is added to the Intent, which Android needs when an activity is
        // started from a context that is not an Activity.
        ARouter.getInstance().build(routePath).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    public static void openNewTaskById(String routePath, String id) {
        ARouter.getInstance().build(routePath).withString("id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    public static void openHome(String routePath) {
        ARouter.getInstance().build(routePath).navigation();
    }

    public static void openCommentsById(String routePath, String id) {
        ARouter.getInstance().build(routePath).withString("id", id).navigation();
    }

    public static void openTypedNewTask(String routePath, String id, String type) {
        ARouter.getInstance().build(routePath).withString("id", id).withString("type", type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    public static void openTypeAndId(String routePath, String type, String id) {
        ARouter.getInstance().build(routePath).withString("type", type).withString("id", id).navigation();
    }

    /**
     * Same keys as openTypeAndId; typeId goes under "type" and pId under "id".
     */
    public static void openTypeAndIdAlt(String routePath, String typeId, String pId) {
        ARouter.getInstance().build(routePath).withString("type", typeId).withString("id", pId).navigation();
    }

    public static void openNewTaskWithId(String routePath, String id) {
        ARouter.getInstance().build(routePath).withString("id", id).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation();
    }

    public static void openAddressTitle(String routePath, String address, String id, String title) {
        ARouter.getInstance().build(routePath).withString("address", address).withString("id", id).withString("title", title).navigation();
    }

    /**
     * Besides the string extras, the shown flag is sent as a boolean under "isShow", so the target
     * must read it as a boolean and not as a string.
     */
    public static void openMappingShown(String routePath, String journalId, String id, String mappingType, boolean shown) {
        ARouter.getInstance().build(routePath).withString("id", id).withString("journal_id", journalId).withString("mapping_type", mappingType).withBoolean("isShow", shown).navigation();
    }

    public static void openMappingComic(String routePath, String id, String todayComicPk, String content) {
        ARouter.getInstance().build(routePath).withString("id", id).withString("comicId", todayComicPk).withString("mapping_type", content).navigation();
    }

    /**
     * Seven string extras. Some keys are lowercase run-together names (cartoonid, focusimg) while
     * others use underscores, and the target must match each key exactly.
     */
    public static void openCartoonFocus(String routePath, String id, String idType, String viewType, String cartoonId, String focusImg, String title, String content) {
        ARouter.getInstance().build(routePath).withString("id", id).withString("id_type", idType).withString("view_type", viewType).withString("cartoonid", cartoonId).withString("focusimg", focusImg).withString("title", title).withString("content", content).navigation();
    }

    /**
     * withSerializable requires a Serializable value, so the bean is passed whole under the key
     * "bean"; openMergeUser uses the same key for its bean.
     */
    public static void openBindPhone(String routePath, BindPhoneBean bindPhoneBean) {
        ARouter.getInstance().build(routePath).withSerializable("bean", bindPhoneBean).navigation();
    }

    public static void openMergeUser(String routePath, MergeUserBean mergeUserBean) {
        ARouter.getInstance().build(routePath).withSerializable("bean", mergeUserBean).navigation();
    }
}
