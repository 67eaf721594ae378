/*
 * Holds search history, history texts and hot searches in static lists that the whole app shares.
 * Each getter recreates an empty list when its field is null, so callers never get null.
 * loadHistory drops rows that are null or have empty text from the queried list before it becomes
 * histories, so histories and historyTexts line up position by position.
 */
package com.alteto.drama.search;

import android.text.TextUtils;

import com.alteto.drama.App;
import com.alteto.drama.greendao.SearchHistoryEntityDao;
import com.alteto.drama.util.ListUtils;
import com.alteto.drama.entity.HotSearchEntity;
import com.alteto.drama.entity.SearchHistoryEntity;

import java.util.ArrayList;
import java.util.List;

public class SearchCache {

    private static List<HotSearchEntity> hotSearches = new ArrayList<>();
    private static List<SearchHistoryEntity> histories = new ArrayList<>();
    private static ArrayList<String> historyTexts = new ArrayList<>();

    public static List<SearchHistoryEntity> getHistories() {
        if (histories == null)
            histories = new ArrayList<>();
        return histories;
    }

    public static List<String> getHistoryTexts() {
        if (historyTexts == null)
            historyTexts = new ArrayList<>();
        return historyTexts;
    }

    public static List<HotSearchEntity> getHotSearches() {
        if (hotSearches == null)
            hotSearches = new ArrayList<>();
        return hotSearches;
    }

    /**
     * Reads every stored history row, newest first, and refills historyTexts with each non-empty
     * text. It then makes the queried list the new histories.
     */
    public static void loadHistory() {
        int index;
        List<SearchHistoryEntity> searchHistoryEntities = App.getDaoSession().getSearchHistoryEntityDao().queryBuilder()
                .orderDesc(SearchHistoryEntityDao.Properties.Id).list();
        historyTexts.clear();
        if (!ListUtils.isEmpty(searchHistoryEntities)) {
            for (index = 0; index < searchHistoryEntities.size(); index++) {
                if (searchHistoryEntities.get(index) != null && !TextUtils.isEmpty(searchHistoryEntities.get(index).getText())
                        ) {
                    historyTexts.add(searchHistoryEntities.get(index).getText());
                } else {
                    // Removing a row shifts later rows down, so index steps back to check the row
                    // that moved into this slot; removing row 2 of 4 makes the old row 3 the new
                    // row 2.
                    searchHistoryEntities.remove(index--);
                }
            }
        }
        histories = searchHistoryEntities;
    }

    /**
     * Public and static, so any screen can read or set the most recent keyword.
     */
    public static String lastKeyword;

}
