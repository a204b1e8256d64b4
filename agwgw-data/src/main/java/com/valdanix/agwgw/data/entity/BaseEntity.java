/*
 * JPA superclass: its fields are mapped as columns of each subclass entity's table, it has no
 * table of its own, and callers fill the audit fields through the setters.
 */
package com.valdanix.agwgw.data.entity;

import javax.persistence.Column;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

/**
 * A generated id, and who created and last updated the record, and when (epoch milliseconds).
 */
@MappedSuperclass
public abstract class BaseEntity {

    /**
     * IDENTITY lets the database assign the id on insert, so it is null until the entity is saved.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;
    @Column
    private String createUserId;
    @Column
    private Long createTime;
    @Column
    private String updateUserId;
    @Column
    private Long updateTime;

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }
}
