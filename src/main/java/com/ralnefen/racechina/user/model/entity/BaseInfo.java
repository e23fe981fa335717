/*
 * Holds one register row as plain string fields with getters and setters. Identity comes from the
 * id alone, so hash-based collections treat two copies of the same horse as one entry while the
 * other fields may differ.
 */
package com.ralnefen.racechina.user.model.entity;

/**
 * A horse's entry in the thoroughbred register (BaseInfo rows): names, life and microchip
 * numbers, breed, colour, sort and sex.
 */
public class BaseInfo {

    /**
     * Decides both equals and hashCode, so changing it while the entry is in a HashSet or used as
     * a HashMap key leaves it filed under its old hash and lookups miss it.
     */
    private String id;
    private String nameChi;
    private String nameEng;
    private String lifeNumber;
    private String microchipNumber;
    private String breed;
    private String color;
    private String sort;
    private String sex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameChi() {
        return nameChi;
    }

    public void setNameChi(String nameChi) {
        this.nameChi = nameChi;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getLifeNumber() {
        return lifeNumber;
    }

    public void setLifeNumber(String lifeNumber) {
        this.lifeNumber = lifeNumber;
    }

    public String getMicrochipNumber() {
        return microchipNumber;
    }

    public void setMicrochipNumber(String microchipNumber) {
        this.microchipNumber = microchipNumber;
    }

    public String getBreed() {
        return breed;
    }

    public void setBreed(String breed) {
        this.breed = breed;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * Entries are the same horse when their ids match (TrainerStableActivity's duplicate check).
     */
    @Override
    public boolean equals(Object obj) {
        // With a null id this returns false, so entries without an id never count as duplicates of
        // each other. instanceof lets a subclass instance with the same id compare equal.
        return obj instanceof BaseInfo && id != null && id.equals(((BaseInfo) obj).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; equal ids give equal hashes, as equals requires.
        return id == null ? 0 : id.hashCode();
    }
}
