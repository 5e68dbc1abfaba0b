/*
 * greenDAO entity for one saved search row, which HistorySearchDao maps to the _id, TITLE and TYPE
 * columns. The DAO uses the no-argument constructor and setters to refill an existing object from
 * a cursor, and the three-argument constructor to build a fresh one.
 */
package com.belvavia.xiyan.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One search keyword; type "1" for posts, "2" for companies.
 */
@Entity
public class HistorySearch {
    /**
     * Null until the row is inserted; the DAO then writes the generated row id back through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private String title;
    private String type;

    public HistorySearch() {
    }

    public HistorySearch(Long id, String title, String type) {
        this.id = id;
        this.title = title;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
