/*
 * Maps the DBRace model onto a Realm table of 29 columns. Four of them are primitive: status,
 * bonus and liveStatus are integers and cost is a float. The other 25 are nullable strings. A
 * managed instance reads and writes its row through the realmGet$ and realmSet$ accessors, using
 * column indexes cached in DBRaceColumnInfo and a ProxyState that holds the owning Realm and row.
 * Static helpers create the schema and table, check an existing file's table against the expected
 * columns, and move data in from a JSONObject, a streaming JsonReader, an unmanaged object, or
 * direct native row writes. createDetachedCopy moves data back out into a plain DBRace, and equals
 * and hashCode identify a proxy by Realm path, table name and row index.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.ralnefen.racechina.db.DBRace;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the DBRaceRealmProxyInterface accessors so that every field read and write goes to a
 * table row, not to a Java field. The row is found through proxyState, and the column through the
 * index cached in columnInfo. An instance can only be used once its object context has been
 * injected, either by the constructor or lazily by the first accessor the DBRace constructor
 * happens to call.
 */
public class DBRaceRealmProxy extends DBRace
    implements RealmObjectProxy, DBRaceRealmProxyInterface {

    /**
     * Caches the table position of each of the 29 fields, so that accessors read a long field
     * instead of searching for a column by name on every call. The indexes are resolved once from
     * a live table in the constructor, or copied wholesale from another instance in
     * copyColumnInfoFrom. clone returns the superclass clone typed as this class, so callers need
     * no cast.
     */
    static final class DBRaceColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each field ending in Index holds a column position in the DBRace table. The name part
         * matches the strings used in getValidColumnIndex, FIELD_NAMES, createRealmObjectSchema,
         * initTable and validateTable. Renaming or adding a field means changing the same name in
         * all of those places together; otherwise lookups will not line up.
         */
        public long objectIdIndex;
        public long statusIndex;
        public long costIndex;
        public long nameIndex;
        public long qualificationIndex;
        public long weightInfoIndex;
        public long startTimeIndex;
        public long typeIndex;
        public long trackTypeIndex;
        public long horseSortIndex;
        public long placeIndex;
        public long applyNumberIndex;
        public long bonusIndex;
        public long bonusDistributionIndex;
        public long sketchMapIndex;
        public long liveStatusIndex;
        public long liveUrlIndex;
        public long raceEventIdIndex;
        public long raceEventNameIndex;
        public long applyStartTimeIndex;
        public long applyEndTimeIndex;
        public long raceEventStartTimeIndex;
        public long raceEventEndTimeIndex;
        public long titleImageIndex;
        public long imagesIndex;
        public long descIndex;
        public long racecourseIndex;
        public long racecourseNameIndex;
        public long formatIndex;

        /**
         * Resolves every column index from the given table by passing the Realm path, the class
         * name and the field name to getValidColumnIndex. It also records each name-to-index pair
         * in a map, so that code holding only a field name can still find the column.
         * validateTable calls this after confirming that the table exists, passing the file path
         * so that errors can name the file.
         */
        DBRaceColumnInfo(String path, Table table) {
            // The initial capacity of 29 is the number of entries put below, one per field.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(29);
            // Column order in the file is not assumed to follow declaration order, so each index
            // is looked up by the column's name. If the file had objectId as its fifth column, for
            // example, objectIdIndex would be 4, and every objectId accessor would use 4.
            this.objectIdIndex = getValidColumnIndex(path, table, "DBRace", "objectId");
            indicesMap.put("objectId", this.objectIdIndex);

            this.statusIndex = getValidColumnIndex(path, table, "DBRace", "status");
            indicesMap.put("status", this.statusIndex);

            this.costIndex = getValidColumnIndex(path, table, "DBRace", "cost");
            indicesMap.put("cost", this.costIndex);

            this.nameIndex = getValidColumnIndex(path, table, "DBRace", "name");
            indicesMap.put("name", this.nameIndex);

            this.qualificationIndex = getValidColumnIndex(path, table, "DBRace", "qualification");
            indicesMap.put("qualification", this.qualificationIndex);

            this.weightInfoIndex = getValidColumnIndex(path, table, "DBRace", "weightInfo");
            indicesMap.put("weightInfo", this.weightInfoIndex);

            this.startTimeIndex = getValidColumnIndex(path, table, "DBRace", "startTime");
            indicesMap.put("startTime", this.startTimeIndex);

            this.typeIndex = getValidColumnIndex(path, table, "DBRace", "type");
            indicesMap.put("type", this.typeIndex);

            this.trackTypeIndex = getValidColumnIndex(path, table, "DBRace", "trackType");
            indicesMap.put("trackType", this.trackTypeIndex);

            this.horseSortIndex = getValidColumnIndex(path, table, "DBRace", "horseSort");
            indicesMap.put("horseSort", this.horseSortIndex);

            this.placeIndex = getValidColumnIndex(path, table, "DBRace", "place");
            indicesMap.put("place", this.placeIndex);

            this.applyNumberIndex = getValidColumnIndex(path, table, "DBRace", "applyNumber");
            indicesMap.put("applyNumber", this.applyNumberIndex);

            this.bonusIndex = getValidColumnIndex(path, table, "DBRace", "bonus");
            indicesMap.put("bonus", this.bonusIndex);

            this.bonusDistributionIndex = getValidColumnIndex(path, table, "DBRace", "bonusDistribution");
            indicesMap.put("bonusDistribution", this.bonusDistributionIndex);

            this.sketchMapIndex = getValidColumnIndex(path, table, "DBRace", "sketchMap");
            indicesMap.put("sketchMap", this.sketchMapIndex);

            this.liveStatusIndex = getValidColumnIndex(path, table, "DBRace", "liveStatus");
            indicesMap.put("liveStatus", this.liveStatusIndex);

            this.liveUrlIndex = getValidColumnIndex(path, table, "DBRace", "liveUrl");
            indicesMap.put("liveUrl", this.liveUrlIndex);

            this.raceEventIdIndex = getValidColumnIndex(path, table, "DBRace", "raceEventId");
            indicesMap.put("raceEventId", this.raceEventIdIndex);

            this.raceEventNameIndex = getValidColumnIndex(path, table, "DBRace", "raceEventName");
            indicesMap.put("raceEventName", this.raceEventNameIndex);

            this.applyStartTimeIndex = getValidColumnIndex(path, table, "DBRace", "applyStartTime");
            indicesMap.put("applyStartTime", this.applyStartTimeIndex);

            this.applyEndTimeIndex = getValidColumnIndex(path, table, "DBRace", "applyEndTime");
            indicesMap.put("applyEndTime", this.applyEndTimeIndex);

            this.raceEventStartTimeIndex = getValidColumnIndex(path, table, "DBRace", "raceEventStartTime");
            indicesMap.put("raceEventStartTime", this.raceEventStartTimeIndex);

            this.raceEventEndTimeIndex = getValidColumnIndex(path, table, "DBRace", "raceEventEndTime");
            indicesMap.put("raceEventEndTime", this.raceEventEndTimeIndex);

            this.titleImageIndex = getValidColumnIndex(path, table, "DBRace", "titleImage");
            indicesMap.put("titleImage", this.titleImageIndex);

            this.imagesIndex = getValidColumnIndex(path, table, "DBRace", "images");
            indicesMap.put("images", this.imagesIndex);

            this.descIndex = getValidColumnIndex(path, table, "DBRace", "desc");
            indicesMap.put("desc", this.descIndex);

            this.racecourseIndex = getValidColumnIndex(path, table, "DBRace", "racecourse");
            indicesMap.put("racecourse", this.racecourseIndex);

            this.racecourseNameIndex = getValidColumnIndex(path, table, "DBRace", "racecourseName");
            indicesMap.put("racecourseName", this.racecourseNameIndex);

            this.formatIndex = getValidColumnIndex(path, table, "DBRace", "format");
            indicesMap.put("format", this.formatIndex);

            // The map reaches the base class only after all 29 entries are in place, so the base
            // never holds a partly filled name map.
            setIndicesMap(indicesMap);
        }

        /**
         * Replaces every cached index with the one held by another DBRaceColumnInfo, so that an
         * existing instance takes on new positions without being replaced. The cast throws
         * ClassCastException if other is a different ColumnInfo subclass. Accessors read these
         * fields on every call, so once this method returns, reads and writes through proxies
         * holding this instance go to the copied positions.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final DBRaceColumnInfo otherInfo = (DBRaceColumnInfo) other;
            this.objectIdIndex = otherInfo.objectIdIndex;
            this.statusIndex = otherInfo.statusIndex;
            this.costIndex = otherInfo.costIndex;
            this.nameIndex = otherInfo.nameIndex;
            this.qualificationIndex = otherInfo.qualificationIndex;
            this.weightInfoIndex = otherInfo.weightInfoIndex;
            this.startTimeIndex = otherInfo.startTimeIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.trackTypeIndex = otherInfo.trackTypeIndex;
            this.horseSortIndex = otherInfo.horseSortIndex;
            this.placeIndex = otherInfo.placeIndex;
            this.applyNumberIndex = otherInfo.applyNumberIndex;
            this.bonusIndex = otherInfo.bonusIndex;
            this.bonusDistributionIndex = otherInfo.bonusDistributionIndex;
            this.sketchMapIndex = otherInfo.sketchMapIndex;
            this.liveStatusIndex = otherInfo.liveStatusIndex;
            this.liveUrlIndex = otherInfo.liveUrlIndex;
            this.raceEventIdIndex = otherInfo.raceEventIdIndex;
            this.raceEventNameIndex = otherInfo.raceEventNameIndex;
            this.applyStartTimeIndex = otherInfo.applyStartTimeIndex;
            this.applyEndTimeIndex = otherInfo.applyEndTimeIndex;
            this.raceEventStartTimeIndex = otherInfo.raceEventStartTimeIndex;
            this.raceEventEndTimeIndex = otherInfo.raceEventEndTimeIndex;
            this.titleImageIndex = otherInfo.titleImageIndex;
            this.imagesIndex = otherInfo.imagesIndex;
            this.descIndex = otherInfo.descIndex;
            this.racecourseIndex = otherInfo.racecourseIndex;
            this.racecourseNameIndex = otherInfo.racecourseNameIndex;
            this.formatIndex = otherInfo.formatIndex;

            // The name map is replaced last, after all 29 index fields, so that it describes the
            // same positions that were just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Covariant return so that callers receive a DBRaceColumnInfo directly from the superclass
         * clone.
         */
        @Override
        public final DBRaceColumnInfo clone() {
            return (DBRaceColumnInfo) super.clone();
        }

    }
    /**
     * Column positions for this proxy's table, taken from the thread's object context in
     * injectObjectContext. Every accessor dereferences this field, so it must be set before the
     * first field access; the null check on proxyState in each accessor ensures that.
     */
    private DBRaceColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, and the construction and default-value flags for this object. It
     * stays null until injectObjectContext runs, which is why every accessor tests it before doing
     * anything else.
     */
    private ProxyState<DBRace> proxyState;
    /**
     * The 29 field names in declaration order. getFieldNames returns this list, and it uses the
     * same names as the column info, the schema and the table.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("objectId");
        fieldNames.add("status");
        fieldNames.add("cost");
        fieldNames.add("name");
        fieldNames.add("qualification");
        fieldNames.add("weightInfo");
        fieldNames.add("startTime");
        fieldNames.add("type");
        fieldNames.add("trackType");
        fieldNames.add("horseSort");
        fieldNames.add("place");
        fieldNames.add("applyNumber");
        fieldNames.add("bonus");
        fieldNames.add("bonusDistribution");
        fieldNames.add("sketchMap");
        fieldNames.add("liveStatus");
        fieldNames.add("liveUrl");
        fieldNames.add("raceEventId");
        fieldNames.add("raceEventName");
        fieldNames.add("applyStartTime");
        fieldNames.add("applyEndTime");
        fieldNames.add("raceEventStartTime");
        fieldNames.add("raceEventEndTime");
        fieldNames.add("titleImage");
        fieldNames.add("images");
        fieldNames.add("desc");
        fieldNames.add("racecourse");
        fieldNames.add("racecourseName");
        fieldNames.add("format");
        // Wrapped once when the class loads. The ArrayList behind it is held only by this wrapper,
        // so its contents cannot change after this point.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The DBRace superclass constructor runs before this body and may call overridden setters.
     * Those setters inject the context early, and the null check keeps that earlier state instead
     * of building a second ProxyState. Marking construction finished then moves every later setter
     * call from the default-value branch to the checked Row branch.
     */
    DBRaceRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // From here on isUnderConstruction is false, so setter calls check validity and write
        // through the Row, and acceptDefaultValue no longer affects them.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies into this proxy the Realm, row, column info and flags that the creating code placed
     * in the thread-local object context. The proxy must therefore be instantiated on the same
     * thread, right after that context was filled; otherwise it would pick up whatever the context
     * holds at that moment.
     */
    private void injectObjectContext() {
        // objectContext is a ThreadLocal, so each thread sees only the values set on that thread.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes that the context holds the info built for DBRace; any other ColumnInfo
        // subclass makes it throw ClassCastException.
        this.columnInfo = (DBRaceColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<DBRace>(DBRace.class, this);
        // Every accessor of this instance uses this Realm for its validity check, and the row set
        // on the next line is the one they read and write.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned during construction, for example by
        // DBRace field initializers, are written to the row or dropped.
        // createOrUpdateUsingJsonObject asks for true and copy asks for false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads objectId from the row at objectIdIndex on every call; nothing is cached on the proxy.
     * The column is created nullable, so a stored null comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$objectId() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        // checkIfValid guards the read, so a closed Realm or use from another thread fails here
        // before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // The value comes from the cached column index. If that index pointed at another string
        // column, this getter would silently return that field's text instead.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.objectIdIndex);
    }

    /**
     * Writes objectId along one of two paths. While the proxy is still under construction, the
     * value goes through the Table and is flagged as a default. After construction, the Realm is
     * checked first and the value goes through the Row. A null value goes to setNull, not
     * setString, on both paths.
     */
    public void realmSet$objectId(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        // isUnderConstruction is true from injection until the constructor calls
        // setConstructionFinished. Only setter calls made while DBRace is being constructed take
        // this branch.
        if (proxyState.isUnderConstruction()) {
            // When the creating code asked not to accept defaults, a value set during construction
            // is dropped and the column keeps what the new row already holds. copy relies on this,
            // because it sets every field itself straight afterwards.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true marks this write as a default value, unlike the Row writes in
                // the else branch. This path also skips checkIfValid.
                row.getTable().setNull(columnInfo.objectIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.objectIdIndex, row.getIndex(), value, true);
            }
        } else {
            // Outside construction, each write first checks that the Realm is still usable on this
            // thread, and only then changes the row.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Null is stored as a real null, which the nullable objectId column accepts.
                // validateTable rejects a file in which this column does not allow null.
                proxyState.getRow$realm().setNull(columnInfo.objectIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.objectIdIndex, value);
            }
        }
    }

    /**
     * Integer columns are read as long, so the value is narrowed to int. A stored 4294967297 (2^32
     * + 1) would come back as 1, because only the low 32 bits survive the cast. Values written
     * through realmSet$status always fit, since they start as int.
     */
    @SuppressWarnings("cast")
    public int realmGet$status() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.statusIndex);
    }

    /**
     * The int widens to long without loss. There is no null branch, because the parameter is
     * primitive and the status column is created non-nullable.
     */
    public void realmSet$status(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // The same default-value write as in the string setters, with no null case. A value
            // set for status during DBRace's construction reaches the row only when
            // acceptDefaultValue is true.
            row.getTable().setLong(columnInfo.statusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.statusIndex, value);
        }
    }

    /**
     * getFloat returns the stored 32-bit value. The cost column is non-nullable, so there is no
     * null case to handle.
     */
    @SuppressWarnings("cast")
    public float realmGet$cost() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (float) proxyState.getRow$realm().getFloat(columnInfo.costIndex);
    }

    /**
     * Stores the float exactly as given. Any rounding has already happened earlier, for example
     * when the JSON helpers narrow a double to float.
     */
    public void realmSet$cost(float value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setFloat(columnInfo.costIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setFloat(columnInfo.costIndex, value);
        }
    }

    /**
     * Returns the current name, or null. Each call reads the row again, so a write made through
     * another proxy on the same row shows up on the next call.
     */
    @SuppressWarnings("cast")
    public String realmGet$name() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nameIndex);
    }

    /**
     * Same two paths as realmSet$objectId: a default-value Table write during construction, and a
     * checked Row write afterwards. Null goes through setNull, which the nullable name column
     * permits.
     */
    public void realmSet$name(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads qualification from the row. A null result means the column holds null, not that the
     * field is absent; validateTable has already made sure the column exists.
     */
    @SuppressWarnings("cast")
    public String realmGet$qualification() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.qualificationIndex);
    }

    /**
     * Writes qualification. During construction the value is dropped unless acceptDefaultValue is
     * set, as in every setter in this class.
     */
    public void realmSet$qualification(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.qualificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.qualificationIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.qualificationIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.qualificationIndex, value);
            }
        }
    }

    /**
     * weightInfo is kept as plain text. Nothing here parses it or checks its content.
     */
    @SuppressWarnings("cast")
    public String realmGet$weightInfo() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.weightInfoIndex);
    }

    /**
     * Null and non-null values take separate calls, because setString is only ever given non-null
     * text in this method.
     */
    public void realmSet$weightInfo(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.weightInfoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.weightInfoIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.weightInfoIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.weightInfoIndex, value);
            }
        }
    }

    /**
     * startTime is stored as a string, so any ordering or arithmetic on times has to parse it
     * outside this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$startTime() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.startTimeIndex);
    }

    /**
     * No format check is made. Whatever string the caller or a JSON source supplies is written
     * unchanged.
     */
    public void realmSet$startTime(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.startTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.startTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.startTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.startTimeIndex, value);
            }
        }
    }

    /**
     * Reads type at typeIndex. That index was resolved by name, so the getter stays correct even
     * if the file's columns are in a different order.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Writes type. After construction, a closed Realm makes checkIfValid throw before anything is
     * written.
     */
    public void realmSet$type(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
            }
        }
    }

    /**
     * Returns trackType as stored. It is an ordinary nullable string column.
     */
    @SuppressWarnings("cast")
    public String realmGet$trackType() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.trackTypeIndex);
    }

    /**
     * Writes trackType, using the Table path with the default flag during construction and the Row
     * path afterwards.
     */
    public void realmSet$trackType(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.trackTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.trackTypeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.trackTypeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.trackTypeIndex, value);
            }
        }
    }

    /**
     * Returns horseSort as plain text. The string is not interpreted as a sort order here.
     */
    @SuppressWarnings("cast")
    public String realmGet$horseSort() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.horseSortIndex);
    }

    /**
     * Writes horseSort unchanged. Null clears the column and does not skip the write.
     */
    public void realmSet$horseSort(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.horseSortIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.horseSortIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.horseSortIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.horseSortIndex, value);
            }
        }
    }

    /**
     * Reads place from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$place() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.placeIndex);
    }

    /**
     * Writes place. Outside construction an invalid Realm throws, and inside construction a write
     * is skipped when defaults are refused.
     */
    public void realmSet$place(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.placeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.placeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.placeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.placeIndex, value);
            }
        }
    }

    /**
     * applyNumber is stored as text, so comparisons are by character, not by number: "10" sorts
     * before "9".
     */
    @SuppressWarnings("cast")
    public String realmGet$applyNumber() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applyNumberIndex);
    }

    /**
     * Writes applyNumber as text, with no numeric parsing or range check.
     */
    public void realmSet$applyNumber(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applyNumberIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.applyNumberIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applyNumberIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.applyNumberIndex, value);
            }
        }
    }

    /**
     * Narrowed from long like status. A value written as int always comes back unchanged, because
     * the setter only stores int-range values.
     */
    @SuppressWarnings("cast")
    public int realmGet$bonus() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.bonusIndex);
    }

    /**
     * Writes bonus. The bonus column is non-nullable and the parameter is primitive, so there is
     * no null branch.
     */
    public void realmSet$bonus(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.bonusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.bonusIndex, value);
        }
    }

    /**
     * bonusDistribution is a single string. Any structure inside it is not interpreted by this
     * class.
     */
    @SuppressWarnings("cast")
    public String realmGet$bonusDistribution() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.bonusDistributionIndex);
    }

    /**
     * Writes bonusDistribution. Null is stored as null rather than being turned into some other
     * value.
     */
    public void realmSet$bonusDistribution(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bonusDistributionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.bonusDistributionIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.bonusDistributionIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.bonusDistributionIndex, value);
            }
        }
    }

    /**
     * Reads sketchMap as text from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$sketchMap() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sketchMapIndex);
    }

    /**
     * Writes sketchMap using the same construction-time and checked paths as the other string
     * setters.
     */
    public void realmSet$sketchMap(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sketchMapIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sketchMapIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.sketchMapIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.sketchMapIndex, value);
            }
        }
    }

    /**
     * Narrowed from long to int, like status and bonus.
     */
    @SuppressWarnings("cast")
    public int realmGet$liveStatus() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.liveStatusIndex);
    }

    /**
     * Writes liveStatus, which cannot be null. As with status and bonus, the JSON helpers throw
     * before ever calling this with a JSON null.
     */
    public void realmSet$liveStatus(int value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.liveStatusIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.liveStatusIndex, value);
        }
    }

    /**
     * Reads liveUrl. The getter does no URL checking; it returns exactly what was stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$liveUrl() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.liveUrlIndex);
    }

    /**
     * Writes liveUrl unchanged. Null clears it.
     */
    public void realmSet$liveUrl(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.liveUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.liveUrlIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.liveUrlIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.liveUrlIndex, value);
            }
        }
    }

    /**
     * raceEventId is an ordinary string column. It is not a link to another table and has no
     * index.
     */
    @SuppressWarnings("cast")
    public String realmGet$raceEventId() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.raceEventIdIndex);
    }

    /**
     * Writes raceEventId with no uniqueness check. Several rows may hold the same value.
     */
    public void realmSet$raceEventId(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.raceEventIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.raceEventIdIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.raceEventIdIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.raceEventIdIndex, value);
            }
        }
    }

    /**
     * Reads raceEventName from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$raceEventName() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.raceEventNameIndex);
    }

    /**
     * Writes raceEventName along the same two paths as the other string setters.
     */
    public void realmSet$raceEventName(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.raceEventNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.raceEventNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.raceEventNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.raceEventNameIndex, value);
            }
        }
    }

    /**
     * applyStartTime is text, like startTime, and is not parsed here.
     */
    @SuppressWarnings("cast")
    public String realmGet$applyStartTime() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applyStartTimeIndex);
    }

    /**
     * Writes applyStartTime unchanged.
     */
    public void realmSet$applyStartTime(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applyStartTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.applyStartTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applyStartTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.applyStartTimeIndex, value);
            }
        }
    }

    /**
     * Reads applyEndTime as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$applyEndTime() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.applyEndTimeIndex);
    }

    /**
     * Writes applyEndTime. Nothing checks it against applyStartTime; each field is set on its own.
     */
    public void realmSet$applyEndTime(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.applyEndTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.applyEndTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.applyEndTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.applyEndTimeIndex, value);
            }
        }
    }

    /**
     * Reads raceEventStartTime as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$raceEventStartTime() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.raceEventStartTimeIndex);
    }

    /**
     * Writes raceEventStartTime.
     */
    public void realmSet$raceEventStartTime(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.raceEventStartTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.raceEventStartTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.raceEventStartTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.raceEventStartTimeIndex, value);
            }
        }
    }

    /**
     * Reads raceEventEndTime as text.
     */
    @SuppressWarnings("cast")
    public String realmGet$raceEventEndTime() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.raceEventEndTimeIndex);
    }

    /**
     * Writes raceEventEndTime. Like the other time fields, it is stored without parsing or
     * ordering checks.
     */
    public void realmSet$raceEventEndTime(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.raceEventEndTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.raceEventEndTimeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.raceEventEndTimeIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.raceEventEndTimeIndex, value);
            }
        }
    }

    /**
     * Reads titleImage, a single string value.
     */
    @SuppressWarnings("cast")
    public String realmGet$titleImage() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleImageIndex);
    }

    /**
     * Writes titleImage.
     */
    public void realmSet$titleImage(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleImageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.titleImageIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.titleImageIndex, value);
            }
        }
    }

    /**
     * images is one string column. Any list held inside it is not split or interpreted here.
     */
    @SuppressWarnings("cast")
    public String realmGet$images() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.imagesIndex);
    }

    /**
     * Writes images as one string, exactly as given.
     */
    public void realmSet$images(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imagesIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.imagesIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.imagesIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.imagesIndex, value);
            }
        }
    }

    /**
     * Reads desc from the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$desc() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.descIndex);
    }

    /**
     * Writes desc. There is no length limit in this method.
     */
    public void realmSet$desc(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.descIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.descIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.descIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.descIndex, value);
            }
        }
    }

    /**
     * Reads racecourse, stored separately from racecourseName; the two are set independently.
     */
    @SuppressWarnings("cast")
    public String realmGet$racecourse() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.racecourseIndex);
    }

    /**
     * Writes racecourse without touching racecourseName.
     */
    public void realmSet$racecourse(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.racecourseIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.racecourseIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.racecourseIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.racecourseIndex, value);
            }
        }
    }

    /**
     * Reads racecourseName.
     */
    @SuppressWarnings("cast")
    public String realmGet$racecourseName() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.racecourseNameIndex);
    }

    /**
     * Writes racecourseName.
     */
    public void realmSet$racecourseName(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.racecourseNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.racecourseNameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.racecourseNameIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.racecourseNameIndex, value);
            }
        }
    }

    /**
     * Reads format, the last of the 29 columns in FIELD_NAMES order.
     */
    @SuppressWarnings("cast")
    public String realmGet$format() {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.formatIndex);
    }

    /**
     * Writes format. Like every setter here, it must see a non-null proxyState before it branches
     * on construction.
     */
    public void realmSet$format(String value) {
        if (proxyState == null) {
            // Called from base class constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.formatIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.formatIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.formatIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.formatIndex, value);
            }
        }
    }

    /**
     * Returns the DBRace object schema, creating it with all 29 properties if it is absent. In
     * each Property, the three booleans after the type are the primary-key, indexed and required
     * flags. Only status, cost, bonus and liveStatus are required, matching their primitive Java
     * types; the 25 strings stay optional so they can hold null. If the class already exists, the
     * stored schema is returned as it is and its properties are not compared with this list.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("DBRace")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("DBRace");
            // None of the 29 properties is flagged as a primary key or as indexed.
            realmObjectSchema.add(new Property("objectId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("status", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("cost", RealmFieldType.FLOAT, false, false, true));
            realmObjectSchema.add(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("qualification", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("weightInfo", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("startTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("trackType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("horseSort", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("place", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("applyNumber", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("bonus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("bonusDistribution", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sketchMap", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("liveStatus", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("liveUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("raceEventId", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("raceEventName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("applyStartTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("applyEndTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("raceEventStartTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("raceEventEndTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("titleImage", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("images", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("desc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("racecourse", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("racecourseName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("format", RealmFieldType.STRING, false, false, false));
            return realmObjectSchema;
        }
        // The schema already holds DBRace, so it is returned unchanged.
        return realmSchema.get("DBRace");
    }

    /**
     * Creates the class_DBRace table with its columns in FIELD_NAMES order when the table is
     * missing, and otherwise returns the existing table without looking at its columns;
     * validateTable does that checking. The boolean after each column name is nullability: true
     * for every string column, false for the three INTEGER columns and the FLOAT column. This
     * matches the required flags in createRealmObjectSchema and the null checks in validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        // The table name is the model name with the class_ prefix, the same string that
        // getTableName returns.
        if (!sharedRealm.hasTable("class_DBRace")) {
            Table table = sharedRealm.getTable("class_DBRace");
            table.addColumn(RealmFieldType.STRING, "objectId", true);
            table.addColumn(RealmFieldType.INTEGER, "status", false);
            table.addColumn(RealmFieldType.FLOAT, "cost", false);
            table.addColumn(RealmFieldType.STRING, "name", true);
            table.addColumn(RealmFieldType.STRING, "qualification", true);
            table.addColumn(RealmFieldType.STRING, "weightInfo", true);
            table.addColumn(RealmFieldType.STRING, "startTime", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "trackType", true);
            table.addColumn(RealmFieldType.STRING, "horseSort", true);
            table.addColumn(RealmFieldType.STRING, "place", true);
            table.addColumn(RealmFieldType.STRING, "applyNumber", true);
            table.addColumn(RealmFieldType.INTEGER, "bonus", false);
            table.addColumn(RealmFieldType.STRING, "bonusDistribution", true);
            table.addColumn(RealmFieldType.STRING, "sketchMap", true);
            table.addColumn(RealmFieldType.INTEGER, "liveStatus", false);
            table.addColumn(RealmFieldType.STRING, "liveUrl", true);
            table.addColumn(RealmFieldType.STRING, "raceEventId", true);
            table.addColumn(RealmFieldType.STRING, "raceEventName", true);
            table.addColumn(RealmFieldType.STRING, "applyStartTime", true);
            table.addColumn(RealmFieldType.STRING, "applyEndTime", true);
            table.addColumn(RealmFieldType.STRING, "raceEventStartTime", true);
            table.addColumn(RealmFieldType.STRING, "raceEventEndTime", true);
            table.addColumn(RealmFieldType.STRING, "titleImage", true);
            table.addColumn(RealmFieldType.STRING, "images", true);
            table.addColumn(RealmFieldType.STRING, "desc", true);
            table.addColumn(RealmFieldType.STRING, "racecourse", true);
            table.addColumn(RealmFieldType.STRING, "racecourseName", true);
            table.addColumn(RealmFieldType.STRING, "format", true);
            table.setPrimaryKey("");
            return table;
        }
        // The table exists, so no columns are added. Its layout is whatever the file holds.
        return sharedRealm.getTable("class_DBRace");
    }

    /**
     * Checks that an existing class_DBRace table matches this model, and returns the resolved
     * column indexes. Any mismatch throws RealmMigrationNeededException with the file path and a
     * message naming the field, stopping at the first problem found. allowExtraColumns lets a
     * table with more than 29 columns pass with a debug log. A table with fewer columns always
     * fails, and so does a missing table, which is never created here.
     */
    public static DBRaceColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.hasTable("class_DBRace")) {
            Table table = sharedRealm.getTable("class_DBRace");
            final long columnCount = table.getColumnCount();
            // The count is checked before anything else. With 27 columns the call fails at once as
            // too few. With 31 it passes only when allowExtraColumns is true, and otherwise fails
            // as too many.
            if (columnCount != 29) {
                if (columnCount < 29) {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 29 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    // %1$d is a positional format placeholder that receives columnCount.
                    RealmLog.debug("Field count is more than expected - expected 29 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 29 but was " + columnCount);
                }
            }
            // Builds a map from every column's name to its type, extra columns included, so that
            // each expected field below can be found by name regardless of position.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.getColumnName(i), table.getColumnType(i));
            }

            // Indexes are resolved before the per-field checks so that nullability can be tested
            // by column index. The checks then follow FIELD_NAMES order.
            final DBRaceColumnInfo columnInfo = new DBRaceColumnInfo(sharedRealm.getPath(), table);

            // Each field passes three checks in order: presence, type, then nullability. A later
            // check is reached only if the earlier ones for that field pass.
            if (!columnTypes.containsKey("objectId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'objectId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("objectId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'objectId' in existing Realm file.");
            }
            // objectId is a String in Java, so its column must allow null. A non-nullable column
            // fails here even if every stored value happens to be set.
            if (!table.isColumnNullable(columnInfo.objectIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'objectId' is required. Either set @Required to field 'objectId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("status")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'status' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("status") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'status' in existing Realm file.");
            }
            // For a primitive int the rule is reversed: a nullable column fails, because a stored
            // null could not be returned as an int.
            if (table.isColumnNullable(columnInfo.statusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'status' does support null values in the existing Realm file. Use corresponding boxed type for field 'status' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("cost")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'cost' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("cost") != RealmFieldType.FLOAT) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'float' for field 'cost' in existing Realm file.");
            }
            // cost follows the same rule as status: it is a FLOAT column that must not allow null,
            // because the Java type is a primitive float.
            if (table.isColumnNullable(columnInfo.costIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'cost' does support null values in the existing Realm file. Use corresponding boxed type for field 'cost' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            // The string-column rule again, as for objectId: the column must accept null for the
            // optional String field.
            if (!table.isColumnNullable(columnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("qualification")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'qualification' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("qualification") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'qualification' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.qualificationIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'qualification' is required. Either set @Required to field 'qualification' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("weightInfo")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'weightInfo' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("weightInfo") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'weightInfo' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.weightInfoIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'weightInfo' is required. Either set @Required to field 'weightInfo' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("startTime")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("startTime") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'startTime' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.startTimeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startTime' is required. Either set @Required to field 'startTime' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("type")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("type") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.typeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("trackType")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'trackType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("trackType") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'trackType' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.trackTypeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'trackType' is required. Either set @Required to field 'trackType' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("horseSort")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'horseSort' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("horseSort") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'horseSort' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.horseSortIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'horseSort' is required. Either set @Required to field 'horseSort' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("place")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'place' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("place") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'place' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.placeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'place' is required. Either set @Required to field 'place' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("applyNumber")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'applyNumber' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("applyNumber") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'applyNumber' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.applyNumberIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'applyNumber' is required. Either set @Required to field 'applyNumber' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("bonus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bonus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("bonus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'bonus' in existing Realm file.");
            }
            // bonus is checked like status: INTEGER type and non-nullable.
            if (table.isColumnNullable(columnInfo.bonusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bonus' does support null values in the existing Realm file. Use corresponding boxed type for field 'bonus' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("bonusDistribution")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'bonusDistribution' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("bonusDistribution") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'bonusDistribution' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.bonusDistributionIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'bonusDistribution' is required. Either set @Required to field 'bonusDistribution' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("sketchMap")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sketchMap' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("sketchMap") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sketchMap' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.sketchMapIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sketchMap' is required. Either set @Required to field 'sketchMap' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("liveStatus")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'liveStatus' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("liveStatus") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'liveStatus' in existing Realm file.");
            }
            // liveStatus is the last of the four primitive fields checked. All four use the
            // reversed nullability test.
            if (table.isColumnNullable(columnInfo.liveStatusIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'liveStatus' does support null values in the existing Realm file. Use corresponding boxed type for field 'liveStatus' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("liveUrl")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'liveUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("liveUrl") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'liveUrl' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.liveUrlIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'liveUrl' is required. Either set @Required to field 'liveUrl' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("raceEventId")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'raceEventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("raceEventId") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'raceEventId' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.raceEventIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'raceEventId' is required. Either set @Required to field 'raceEventId' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("raceEventName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'raceEventName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("raceEventName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'raceEventName' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.raceEventNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'raceEventName' is required. Either set @Required to field 'raceEventName' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("applyStartTime")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'applyStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("applyStartTime") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'applyStartTime' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.applyStartTimeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'applyStartTime' is required. Either set @Required to field 'applyStartTime' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("applyEndTime")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'applyEndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("applyEndTime") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'applyEndTime' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.applyEndTimeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'applyEndTime' is required. Either set @Required to field 'applyEndTime' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("raceEventStartTime")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'raceEventStartTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("raceEventStartTime") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'raceEventStartTime' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.raceEventStartTimeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'raceEventStartTime' is required. Either set @Required to field 'raceEventStartTime' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("raceEventEndTime")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'raceEventEndTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("raceEventEndTime") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'raceEventEndTime' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.raceEventEndTimeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'raceEventEndTime' is required. Either set @Required to field 'raceEventEndTime' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("titleImage")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'titleImage' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("titleImage") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'titleImage' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.titleImageIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'titleImage' is required. Either set @Required to field 'titleImage' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("images")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'images' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("images") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'images' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.imagesIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'images' is required. Either set @Required to field 'images' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("desc")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'desc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("desc") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'desc' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.descIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'desc' is required. Either set @Required to field 'desc' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("racecourse")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'racecourse' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("racecourse") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'racecourse' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.racecourseIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'racecourse' is required. Either set @Required to field 'racecourse' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("racecourseName")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'racecourseName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("racecourseName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'racecourseName' in existing Realm file.");
            }
            if (!table.isColumnNullable(columnInfo.racecourseNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'racecourseName' is required. Either set @Required to field 'racecourseName' or migrate using RealmObjectSchema.setNullable().");
            }

            if (!columnTypes.containsKey("format")) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'format' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("format") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'format' in existing Realm file.");
            }
            // format is the last field. Passing this check means all 29 expected columns were
            // found with matching types and nullability.
            if (!table.isColumnNullable(columnInfo.formatIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'format' is required. Either set @Required to field 'format' or migrate using RealmObjectSchema.setNullable().");
            }

            // The returned info holds the positions that this Realm's DBRace proxies will use for
            // every read and write.
            return columnInfo;
        } else {
            // A file without the DBRace table fails here.
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DBRace' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Returns the same unmodifiable list on every call. Any attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates a new managed DBRace, which needs an open write transaction on realm, and copies
     * only the keys present in json into its row. Keys that are absent leave whatever was written
     * during construction. A JSON null is accepted for string fields and rejected with
     * IllegalArgumentException for the four primitive fields. An exception part-way through leaves
     * the fields already processed set in the new row.
     */
    @SuppressWarnings("cast")
    public static DBRace createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No fields are excluded, so every default written during construction is kept.
        final List<String> excludeFields = Collections.<String> emptyList();
        // true is acceptDefaultValue, so values set while DBRace is being constructed are written
        // to the new row. Fields missing from json keep those values.
        DBRace obj = realm.createObjectInternal(DBRace.class, true, excludeFields);
        // has is tested before isNull, which keeps a missing key apart from an explicit null. A
        // missing key leaves the field as it is, and a null clears it.
        if (json.has("objectId")) {
            if (json.isNull("objectId")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$objectId(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$objectId((String) json.getString("objectId"));
            }
        }
        // status is a primitive int, so an explicit JSON null cannot be stored and aborts the
        // whole call. objectId, processed just before, has already been written.
        if (json.has("status")) {
            if (json.isNull("status")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$status((int) json.getInt("status"));
            }
        }
        // getDouble followed by a float cast rounds to the nearest float. For example, 0.1 is
        // stored as about 0.10000000149.
        if (json.has("cost")) {
            if (json.isNull("cost")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'cost' to null.");
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$cost((float) json.getDouble("cost"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("qualification")) {
            if (json.isNull("qualification")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$qualification(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$qualification((String) json.getString("qualification"));
            }
        }
        if (json.has("weightInfo")) {
            if (json.isNull("weightInfo")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$weightInfo(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$weightInfo((String) json.getString("weightInfo"));
            }
        }
        if (json.has("startTime")) {
            if (json.isNull("startTime")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$startTime(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$startTime((String) json.getString("startTime"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("trackType")) {
            if (json.isNull("trackType")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$trackType(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$trackType((String) json.getString("trackType"));
            }
        }
        if (json.has("horseSort")) {
            if (json.isNull("horseSort")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$horseSort(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$horseSort((String) json.getString("horseSort"));
            }
        }
        if (json.has("place")) {
            if (json.isNull("place")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$place(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$place((String) json.getString("place"));
            }
        }
        if (json.has("applyNumber")) {
            if (json.isNull("applyNumber")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$applyNumber(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$applyNumber((String) json.getString("applyNumber"));
            }
        }
        // bonus has the same null rule as status.
        if (json.has("bonus")) {
            if (json.isNull("bonus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bonus' to null.");
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$bonus((int) json.getInt("bonus"));
            }
        }
        if (json.has("bonusDistribution")) {
            if (json.isNull("bonusDistribution")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$bonusDistribution(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$bonusDistribution((String) json.getString("bonusDistribution"));
            }
        }
        if (json.has("sketchMap")) {
            if (json.isNull("sketchMap")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$sketchMap(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$sketchMap((String) json.getString("sketchMap"));
            }
        }
        // liveStatus has the same null rule as the other primitive fields.
        if (json.has("liveStatus")) {
            if (json.isNull("liveStatus")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'liveStatus' to null.");
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$liveStatus((int) json.getInt("liveStatus"));
            }
        }
        if (json.has("liveUrl")) {
            if (json.isNull("liveUrl")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$liveUrl(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$liveUrl((String) json.getString("liveUrl"));
            }
        }
        if (json.has("raceEventId")) {
            if (json.isNull("raceEventId")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventId(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventId((String) json.getString("raceEventId"));
            }
        }
        if (json.has("raceEventName")) {
            if (json.isNull("raceEventName")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventName(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventName((String) json.getString("raceEventName"));
            }
        }
        if (json.has("applyStartTime")) {
            if (json.isNull("applyStartTime")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$applyStartTime(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$applyStartTime((String) json.getString("applyStartTime"));
            }
        }
        if (json.has("applyEndTime")) {
            if (json.isNull("applyEndTime")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$applyEndTime(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$applyEndTime((String) json.getString("applyEndTime"));
            }
        }
        if (json.has("raceEventStartTime")) {
            if (json.isNull("raceEventStartTime")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventStartTime(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventStartTime((String) json.getString("raceEventStartTime"));
            }
        }
        if (json.has("raceEventEndTime")) {
            if (json.isNull("raceEventEndTime")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventEndTime(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$raceEventEndTime((String) json.getString("raceEventEndTime"));
            }
        }
        if (json.has("titleImage")) {
            if (json.isNull("titleImage")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$titleImage(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$titleImage((String) json.getString("titleImage"));
            }
        }
        if (json.has("images")) {
            if (json.isNull("images")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$images(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$images((String) json.getString("images"));
            }
        }
        if (json.has("desc")) {
            if (json.isNull("desc")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$desc(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$desc((String) json.getString("desc"));
            }
        }
        if (json.has("racecourse")) {
            if (json.isNull("racecourse")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$racecourse(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$racecourse((String) json.getString("racecourse"));
            }
        }
        if (json.has("racecourseName")) {
            if (json.isNull("racecourseName")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$racecourseName(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$racecourseName((String) json.getString("racecourseName"));
            }
        }
        if (json.has("format")) {
            if (json.isNull("format")) {
                ((DBRaceRealmProxyInterface) obj).realmSet$format(null);
            } else {
                ((DBRaceRealmProxyInterface) obj).realmSet$format((String) json.getString("format"));
            }
        }
        // The returned object is managed, so later setter calls on it write straight to the row.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged DBRace, then copies it into realm
     * with copyToRealm. No row exists until the whole object has been read without error. Unknown
     * names are skipped. A null for a primitive field throws after the null token has been
     * consumed. If a name appears twice, the later value wins, because each occurrence calls the
     * setter again.
     */
    @SuppressWarnings("cast")
    public static DBRace createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged DBRace collects the values. Nothing reaches the Realm until copyToRealm at
        // the end, so a parse error part-way through adds no row.
        DBRace obj = new DBRace();
        // The reader must be positioned at the start of an object; any other token makes
        // beginObject throw.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("objectId")) {
                // peek inspects the value without consuming it. skipValue then consumes the null,
                // so the reader stays aligned for the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$objectId(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$objectId((String) reader.nextString());
                }
            } else if (name.equals("status")) {
                // nextInt throws NumberFormatException for a value such as 1.5 that is not an
                // exact int, which is stricter than the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null is consumed before the throw, but the exception still ends the
                    // parse with the reader left inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'status' to null.");
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$status((int) reader.nextInt());
                }
            } else if (name.equals("cost")) {
                // nextDouble also accepts a numeric string. The cast then narrows the value to
                // float, as in the JSONObject path.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'cost' to null.");
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$cost((float) reader.nextDouble());
                }
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("qualification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$qualification(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$qualification((String) reader.nextString());
                }
            } else if (name.equals("weightInfo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$weightInfo(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$weightInfo((String) reader.nextString());
                }
            } else if (name.equals("startTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$startTime(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$startTime((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("trackType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$trackType(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$trackType((String) reader.nextString());
                }
            } else if (name.equals("horseSort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$horseSort(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$horseSort((String) reader.nextString());
                }
            } else if (name.equals("place")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$place(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$place((String) reader.nextString());
                }
            } else if (name.equals("applyNumber")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$applyNumber(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$applyNumber((String) reader.nextString());
                }
            } else if (name.equals("bonus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'bonus' to null.");
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$bonus((int) reader.nextInt());
                }
            } else if (name.equals("bonusDistribution")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$bonusDistribution(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$bonusDistribution((String) reader.nextString());
                }
            } else if (name.equals("sketchMap")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$sketchMap(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$sketchMap((String) reader.nextString());
                }
            } else if (name.equals("liveStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'liveStatus' to null.");
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$liveStatus((int) reader.nextInt());
                }
            } else if (name.equals("liveUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$liveUrl(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$liveUrl((String) reader.nextString());
                }
            } else if (name.equals("raceEventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventId(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventId((String) reader.nextString());
                }
            } else if (name.equals("raceEventName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventName(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventName((String) reader.nextString());
                }
            } else if (name.equals("applyStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$applyStartTime(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$applyStartTime((String) reader.nextString());
                }
            } else if (name.equals("applyEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$applyEndTime(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$applyEndTime((String) reader.nextString());
                }
            } else if (name.equals("raceEventStartTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventStartTime(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventStartTime((String) reader.nextString());
                }
            } else if (name.equals("raceEventEndTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventEndTime(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$raceEventEndTime((String) reader.nextString());
                }
            } else if (name.equals("titleImage")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$titleImage(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$titleImage((String) reader.nextString());
                }
            } else if (name.equals("images")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$images(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$images((String) reader.nextString());
                }
            } else if (name.equals("desc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$desc(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$desc((String) reader.nextString());
                }
            } else if (name.equals("racecourse")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$racecourse(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$racecourse((String) reader.nextString());
                }
            } else if (name.equals("racecourseName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$racecourseName(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$racecourseName((String) reader.nextString());
                }
            } else if (name.equals("format")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DBRaceRealmProxyInterface) obj).realmSet$format(null);
                } else {
                    ((DBRaceRealmProxyInterface) obj).realmSet$format((String) reader.nextString());
                }
            } else {
                // Names that are not among the 29 fields are skipped along with their values,
                // including nested objects or arrays.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object when
        // copyToRealm runs.
        reader.endObject();
        // The result is a new managed copy. The unmanaged obj built above is not returned.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed DBRace for object. That is the same instance if it already belongs to a
     * Realm at the same path, the cached copy if one was made earlier in this operation, or else a
     * new copy. An object owned by a Realm on another thread is rejected before any of these.
     */
    public static DBRace copyOrUpdate(Realm realm, DBRace object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // The thread check runs before the same-path check, so an object from this file but from
        // another thread's instance still throws.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Only the file path is compared, so a managed object from this same file is returned
        // unchanged and no copy is made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to copies already made in this operation, so one source object
        // reached twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DBRace) cachedRealmObject;
        }
        // Not managed here and not yet copied, so a new row is created.
        return copy(realm, object, update, cache);
    }

    /**
     * Adds one row and fills it from newObject's getters, field by field in FIELD_NAMES order,
     * returning the managed object.
     */
    public static DBRace copy(Realm realm, DBRace newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A second lookup, so that a direct call to copy also reuses an existing copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DBRace) cachedRealmObject;
        }
        // false is acceptDefaultValue, so values set while constructing the proxy are dropped.
        // Every column is set from newObject straight afterwards in any case.
        DBRace realmObject = realm.createObjectInternal(DBRace.class, false, Collections.<String>emptyList());
        // The copy is cached before its fields are set, so a repeat lookup of newObject during the
        // same operation returns this copy.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((DBRaceRealmProxyInterface) realmObject).realmSet$objectId(((DBRaceRealmProxyInterface) newObject).realmGet$objectId());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$status(((DBRaceRealmProxyInterface) newObject).realmGet$status());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$cost(((DBRaceRealmProxyInterface) newObject).realmGet$cost());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$name(((DBRaceRealmProxyInterface) newObject).realmGet$name());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$qualification(((DBRaceRealmProxyInterface) newObject).realmGet$qualification());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$weightInfo(((DBRaceRealmProxyInterface) newObject).realmGet$weightInfo());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$startTime(((DBRaceRealmProxyInterface) newObject).realmGet$startTime());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$type(((DBRaceRealmProxyInterface) newObject).realmGet$type());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$trackType(((DBRaceRealmProxyInterface) newObject).realmGet$trackType());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$horseSort(((DBRaceRealmProxyInterface) newObject).realmGet$horseSort());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$place(((DBRaceRealmProxyInterface) newObject).realmGet$place());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$applyNumber(((DBRaceRealmProxyInterface) newObject).realmGet$applyNumber());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$bonus(((DBRaceRealmProxyInterface) newObject).realmGet$bonus());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$bonusDistribution(((DBRaceRealmProxyInterface) newObject).realmGet$bonusDistribution());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$sketchMap(((DBRaceRealmProxyInterface) newObject).realmGet$sketchMap());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$liveStatus(((DBRaceRealmProxyInterface) newObject).realmGet$liveStatus());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$liveUrl(((DBRaceRealmProxyInterface) newObject).realmGet$liveUrl());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$raceEventId(((DBRaceRealmProxyInterface) newObject).realmGet$raceEventId());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$raceEventName(((DBRaceRealmProxyInterface) newObject).realmGet$raceEventName());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$applyStartTime(((DBRaceRealmProxyInterface) newObject).realmGet$applyStartTime());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$applyEndTime(((DBRaceRealmProxyInterface) newObject).realmGet$applyEndTime());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$raceEventStartTime(((DBRaceRealmProxyInterface) newObject).realmGet$raceEventStartTime());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$raceEventEndTime(((DBRaceRealmProxyInterface) newObject).realmGet$raceEventEndTime());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$titleImage(((DBRaceRealmProxyInterface) newObject).realmGet$titleImage());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$images(((DBRaceRealmProxyInterface) newObject).realmGet$images());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$desc(((DBRaceRealmProxyInterface) newObject).realmGet$desc());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$racecourse(((DBRaceRealmProxyInterface) newObject).realmGet$racecourse());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$racecourseName(((DBRaceRealmProxyInterface) newObject).realmGet$racecourseName());
        ((DBRaceRealmProxyInterface) realmObject).realmSet$format(((DBRaceRealmProxyInterface) newObject).realmGet$format());
        // The managed copy now holds all 29 values taken from newObject.
        return realmObject;
    }

    /**
     * Adds one row for object through native table calls, without creating a proxy, and returns
     * its row index. An object already managed by a Realm at the same path is not inserted again;
     * its existing row index is returned instead. Null strings are not written, so those columns
     * keep the new row's initial value.
     */
    public static long insert(Realm realm, DBRace object, Map<RealmModel,Long> cache) {
        // The path comparison, the same one copyOrUpdate uses, lets an object from this file skip
        // insertion.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DBRace.class);
        // The native pointer and the column info are fetched once and reused for every field write
        // below.
        long tableNativePtr = table.getNativeTablePointer();
        DBRaceColumnInfo columnInfo = (DBRaceColumnInfo) realm.schema.getColumnInfo(DBRace.class);
        // Appends one empty row. rowIndex is its position, which is used for every write below and
        // is the value returned.
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        // Recording the row in cache lets the caller map each source object to the row it
        // produced.
        cache.put(object, rowIndex);
        String realmGet$objectId = ((DBRaceRealmProxyInterface)object).realmGet$objectId();
        // A null string is skipped, not written, so the column keeps the value that the fresh row
        // started with.
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
        }
        // Primitive fields have no null case and are always written. The false flag marks these as
        // ordinary writes, not defaults.
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.costIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$cost(), false);
        String realmGet$name = ((DBRaceRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$qualification = ((DBRaceRealmProxyInterface)object).realmGet$qualification();
        if (realmGet$qualification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qualificationIndex, rowIndex, realmGet$qualification, false);
        }
        String realmGet$weightInfo = ((DBRaceRealmProxyInterface)object).realmGet$weightInfo();
        if (realmGet$weightInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightInfoIndex, rowIndex, realmGet$weightInfo, false);
        }
        String realmGet$startTime = ((DBRaceRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        }
        String realmGet$type = ((DBRaceRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$trackType = ((DBRaceRealmProxyInterface)object).realmGet$trackType();
        if (realmGet$trackType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trackTypeIndex, rowIndex, realmGet$trackType, false);
        }
        String realmGet$horseSort = ((DBRaceRealmProxyInterface)object).realmGet$horseSort();
        if (realmGet$horseSort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horseSortIndex, rowIndex, realmGet$horseSort, false);
        }
        String realmGet$place = ((DBRaceRealmProxyInterface)object).realmGet$place();
        if (realmGet$place != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
        }
        String realmGet$applyNumber = ((DBRaceRealmProxyInterface)object).realmGet$applyNumber();
        if (realmGet$applyNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applyNumberIndex, rowIndex, realmGet$applyNumber, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bonusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$bonus(), false);
        String realmGet$bonusDistribution = ((DBRaceRealmProxyInterface)object).realmGet$bonusDistribution();
        if (realmGet$bonusDistribution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bonusDistributionIndex, rowIndex, realmGet$bonusDistribution, false);
        }
        String realmGet$sketchMap = ((DBRaceRealmProxyInterface)object).realmGet$sketchMap();
        if (realmGet$sketchMap != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sketchMapIndex, rowIndex, realmGet$sketchMap, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$liveStatus(), false);
        String realmGet$liveUrl = ((DBRaceRealmProxyInterface)object).realmGet$liveUrl();
        if (realmGet$liveUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.liveUrlIndex, rowIndex, realmGet$liveUrl, false);
        }
        String realmGet$raceEventId = ((DBRaceRealmProxyInterface)object).realmGet$raceEventId();
        if (realmGet$raceEventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventIdIndex, rowIndex, realmGet$raceEventId, false);
        }
        String realmGet$raceEventName = ((DBRaceRealmProxyInterface)object).realmGet$raceEventName();
        if (realmGet$raceEventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventNameIndex, rowIndex, realmGet$raceEventName, false);
        }
        String realmGet$applyStartTime = ((DBRaceRealmProxyInterface)object).realmGet$applyStartTime();
        if (realmGet$applyStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applyStartTimeIndex, rowIndex, realmGet$applyStartTime, false);
        }
        String realmGet$applyEndTime = ((DBRaceRealmProxyInterface)object).realmGet$applyEndTime();
        if (realmGet$applyEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applyEndTimeIndex, rowIndex, realmGet$applyEndTime, false);
        }
        String realmGet$raceEventStartTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventStartTime();
        if (realmGet$raceEventStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventStartTimeIndex, rowIndex, realmGet$raceEventStartTime, false);
        }
        String realmGet$raceEventEndTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventEndTime();
        if (realmGet$raceEventEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventEndTimeIndex, rowIndex, realmGet$raceEventEndTime, false);
        }
        String realmGet$titleImage = ((DBRaceRealmProxyInterface)object).realmGet$titleImage();
        if (realmGet$titleImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleImageIndex, rowIndex, realmGet$titleImage, false);
        }
        String realmGet$images = ((DBRaceRealmProxyInterface)object).realmGet$images();
        if (realmGet$images != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
        }
        String realmGet$desc = ((DBRaceRealmProxyInterface)object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        }
        String realmGet$racecourse = ((DBRaceRealmProxyInterface)object).realmGet$racecourse();
        if (realmGet$racecourse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.racecourseIndex, rowIndex, realmGet$racecourse, false);
        }
        String realmGet$racecourseName = ((DBRaceRealmProxyInterface)object).realmGet$racecourseName();
        if (realmGet$racecourseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.racecourseNameIndex, rowIndex, realmGet$racecourseName, false);
        }
        String realmGet$format = ((DBRaceRealmProxyInterface)object).realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
        }
        // The index of the row just filled.
        return rowIndex;
    }

    /**
     * Batch form of insert. It performs the same per-field writes, but skips objects already in
     * cache, so an iterator that repeats an object adds it only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBRace.class);
        long tableNativePtr = table.getNativeTablePointer();
        // Table pointer and column info are looked up once for the whole batch, not once per
        // object.
        DBRaceColumnInfo columnInfo = (DBRaceColumnInfo) realm.schema.getColumnInfo(DBRace.class);
        DBRace object = null;
        while (objects.hasNext()) {
            object = (DBRace) objects.next();
            // An object seen earlier in this iterator, or in an earlier call that shares cache, is
            // skipped without touching the table.
            if(!cache.containsKey(object)) {
                // An object already managed by a Realm at this path has its existing row index
                // recorded, and no row is added.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each new object gets its own row, and the index is cached straight away.
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$objectId = ((DBRaceRealmProxyInterface)object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.costIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$cost(), false);
                String realmGet$name = ((DBRaceRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$qualification = ((DBRaceRealmProxyInterface)object).realmGet$qualification();
                if (realmGet$qualification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qualificationIndex, rowIndex, realmGet$qualification, false);
                }
                String realmGet$weightInfo = ((DBRaceRealmProxyInterface)object).realmGet$weightInfo();
                if (realmGet$weightInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightInfoIndex, rowIndex, realmGet$weightInfo, false);
                }
                String realmGet$startTime = ((DBRaceRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                }
                String realmGet$type = ((DBRaceRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$trackType = ((DBRaceRealmProxyInterface)object).realmGet$trackType();
                if (realmGet$trackType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trackTypeIndex, rowIndex, realmGet$trackType, false);
                }
                String realmGet$horseSort = ((DBRaceRealmProxyInterface)object).realmGet$horseSort();
                if (realmGet$horseSort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horseSortIndex, rowIndex, realmGet$horseSort, false);
                }
                String realmGet$place = ((DBRaceRealmProxyInterface)object).realmGet$place();
                if (realmGet$place != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
                }
                String realmGet$applyNumber = ((DBRaceRealmProxyInterface)object).realmGet$applyNumber();
                if (realmGet$applyNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applyNumberIndex, rowIndex, realmGet$applyNumber, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bonusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$bonus(), false);
                String realmGet$bonusDistribution = ((DBRaceRealmProxyInterface)object).realmGet$bonusDistribution();
                if (realmGet$bonusDistribution != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bonusDistributionIndex, rowIndex, realmGet$bonusDistribution, false);
                }
                String realmGet$sketchMap = ((DBRaceRealmProxyInterface)object).realmGet$sketchMap();
                if (realmGet$sketchMap != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sketchMapIndex, rowIndex, realmGet$sketchMap, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$liveStatus(), false);
                String realmGet$liveUrl = ((DBRaceRealmProxyInterface)object).realmGet$liveUrl();
                if (realmGet$liveUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.liveUrlIndex, rowIndex, realmGet$liveUrl, false);
                }
                String realmGet$raceEventId = ((DBRaceRealmProxyInterface)object).realmGet$raceEventId();
                if (realmGet$raceEventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventIdIndex, rowIndex, realmGet$raceEventId, false);
                }
                String realmGet$raceEventName = ((DBRaceRealmProxyInterface)object).realmGet$raceEventName();
                if (realmGet$raceEventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventNameIndex, rowIndex, realmGet$raceEventName, false);
                }
                String realmGet$applyStartTime = ((DBRaceRealmProxyInterface)object).realmGet$applyStartTime();
                if (realmGet$applyStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applyStartTimeIndex, rowIndex, realmGet$applyStartTime, false);
                }
                String realmGet$applyEndTime = ((DBRaceRealmProxyInterface)object).realmGet$applyEndTime();
                if (realmGet$applyEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applyEndTimeIndex, rowIndex, realmGet$applyEndTime, false);
                }
                String realmGet$raceEventStartTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventStartTime();
                if (realmGet$raceEventStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventStartTimeIndex, rowIndex, realmGet$raceEventStartTime, false);
                }
                String realmGet$raceEventEndTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventEndTime();
                if (realmGet$raceEventEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventEndTimeIndex, rowIndex, realmGet$raceEventEndTime, false);
                }
                String realmGet$titleImage = ((DBRaceRealmProxyInterface)object).realmGet$titleImage();
                if (realmGet$titleImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleImageIndex, rowIndex, realmGet$titleImage, false);
                }
                String realmGet$images = ((DBRaceRealmProxyInterface)object).realmGet$images();
                if (realmGet$images != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
                }
                String realmGet$desc = ((DBRaceRealmProxyInterface)object).realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                }
                String realmGet$racecourse = ((DBRaceRealmProxyInterface)object).realmGet$racecourse();
                if (realmGet$racecourse != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.racecourseIndex, rowIndex, realmGet$racecourse, false);
                }
                String realmGet$racecourseName = ((DBRaceRealmProxyInterface)object).realmGet$racecourseName();
                if (realmGet$racecourseName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.racecourseNameIndex, rowIndex, realmGet$racecourseName, false);
                }
                String realmGet$format = ((DBRaceRealmProxyInterface)object).realmGet$format();
                if (realmGet$format != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
                }
            }
        }
    }

    /**
     * Adds a row and returns its index, like insert. Unlike insert, a null string is written
     * explicitly with nativeSetNull, so every string column ends up holding exactly the source
     * object's value. An object already managed at the same path returns its own row index.
     */
    public static long insertOrUpdate(Realm realm, DBRace object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(DBRace.class);
        long tableNativePtr = table.getNativeTablePointer();
        DBRaceColumnInfo columnInfo = (DBRaceColumnInfo) realm.schema.getColumnInfo(DBRace.class);
        long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
        cache.put(object, rowIndex);
        String realmGet$objectId = ((DBRaceRealmProxyInterface)object).realmGet$objectId();
        if (realmGet$objectId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
        } else {
            // An explicit null write, where insert simply leaves the new row's value in place.
            Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$status(), false);
        Table.nativeSetFloat(tableNativePtr, columnInfo.costIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$cost(), false);
        String realmGet$name = ((DBRaceRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$qualification = ((DBRaceRealmProxyInterface)object).realmGet$qualification();
        if (realmGet$qualification != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.qualificationIndex, rowIndex, realmGet$qualification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.qualificationIndex, rowIndex, false);
        }
        String realmGet$weightInfo = ((DBRaceRealmProxyInterface)object).realmGet$weightInfo();
        if (realmGet$weightInfo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weightInfoIndex, rowIndex, realmGet$weightInfo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weightInfoIndex, rowIndex, false);
        }
        String realmGet$startTime = ((DBRaceRealmProxyInterface)object).realmGet$startTime();
        if (realmGet$startTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
        }
        String realmGet$type = ((DBRaceRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$trackType = ((DBRaceRealmProxyInterface)object).realmGet$trackType();
        if (realmGet$trackType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.trackTypeIndex, rowIndex, realmGet$trackType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.trackTypeIndex, rowIndex, false);
        }
        String realmGet$horseSort = ((DBRaceRealmProxyInterface)object).realmGet$horseSort();
        if (realmGet$horseSort != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.horseSortIndex, rowIndex, realmGet$horseSort, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.horseSortIndex, rowIndex, false);
        }
        String realmGet$place = ((DBRaceRealmProxyInterface)object).realmGet$place();
        if (realmGet$place != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.placeIndex, rowIndex, false);
        }
        String realmGet$applyNumber = ((DBRaceRealmProxyInterface)object).realmGet$applyNumber();
        if (realmGet$applyNumber != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applyNumberIndex, rowIndex, realmGet$applyNumber, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applyNumberIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.bonusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$bonus(), false);
        String realmGet$bonusDistribution = ((DBRaceRealmProxyInterface)object).realmGet$bonusDistribution();
        if (realmGet$bonusDistribution != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bonusDistributionIndex, rowIndex, realmGet$bonusDistribution, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bonusDistributionIndex, rowIndex, false);
        }
        String realmGet$sketchMap = ((DBRaceRealmProxyInterface)object).realmGet$sketchMap();
        if (realmGet$sketchMap != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sketchMapIndex, rowIndex, realmGet$sketchMap, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sketchMapIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$liveStatus(), false);
        String realmGet$liveUrl = ((DBRaceRealmProxyInterface)object).realmGet$liveUrl();
        if (realmGet$liveUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.liveUrlIndex, rowIndex, realmGet$liveUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.liveUrlIndex, rowIndex, false);
        }
        String realmGet$raceEventId = ((DBRaceRealmProxyInterface)object).realmGet$raceEventId();
        if (realmGet$raceEventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventIdIndex, rowIndex, realmGet$raceEventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.raceEventIdIndex, rowIndex, false);
        }
        String realmGet$raceEventName = ((DBRaceRealmProxyInterface)object).realmGet$raceEventName();
        if (realmGet$raceEventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventNameIndex, rowIndex, realmGet$raceEventName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.raceEventNameIndex, rowIndex, false);
        }
        String realmGet$applyStartTime = ((DBRaceRealmProxyInterface)object).realmGet$applyStartTime();
        if (realmGet$applyStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applyStartTimeIndex, rowIndex, realmGet$applyStartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applyStartTimeIndex, rowIndex, false);
        }
        String realmGet$applyEndTime = ((DBRaceRealmProxyInterface)object).realmGet$applyEndTime();
        if (realmGet$applyEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.applyEndTimeIndex, rowIndex, realmGet$applyEndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.applyEndTimeIndex, rowIndex, false);
        }
        String realmGet$raceEventStartTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventStartTime();
        if (realmGet$raceEventStartTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventStartTimeIndex, rowIndex, realmGet$raceEventStartTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.raceEventStartTimeIndex, rowIndex, false);
        }
        String realmGet$raceEventEndTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventEndTime();
        if (realmGet$raceEventEndTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.raceEventEndTimeIndex, rowIndex, realmGet$raceEventEndTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.raceEventEndTimeIndex, rowIndex, false);
        }
        String realmGet$titleImage = ((DBRaceRealmProxyInterface)object).realmGet$titleImage();
        if (realmGet$titleImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.titleImageIndex, rowIndex, realmGet$titleImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.titleImageIndex, rowIndex, false);
        }
        String realmGet$images = ((DBRaceRealmProxyInterface)object).realmGet$images();
        if (realmGet$images != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imagesIndex, rowIndex, false);
        }
        String realmGet$desc = ((DBRaceRealmProxyInterface)object).realmGet$desc();
        if (realmGet$desc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
        }
        String realmGet$racecourse = ((DBRaceRealmProxyInterface)object).realmGet$racecourse();
        if (realmGet$racecourse != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.racecourseIndex, rowIndex, realmGet$racecourse, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.racecourseIndex, rowIndex, false);
        }
        String realmGet$racecourseName = ((DBRaceRealmProxyInterface)object).realmGet$racecourseName();
        if (realmGet$racecourseName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.racecourseNameIndex, rowIndex, realmGet$racecourseName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.racecourseNameIndex, rowIndex, false);
        }
        String realmGet$format = ((DBRaceRealmProxyInterface)object).realmGet$format();
        if (realmGet$format != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, rowIndex, false);
        }
        // The index of the row just written.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache-based skipping as the batch insert and
     * explicit null writes for string fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(DBRace.class);
        long tableNativePtr = table.getNativeTablePointer();
        DBRaceColumnInfo columnInfo = (DBRaceColumnInfo) realm.schema.getColumnInfo(DBRace.class);
        DBRace object = null;
        while (objects.hasNext()) {
            object = (DBRace) objects.next();
            // Objects already in cache are skipped, so each distinct object is written at most
            // once per shared cache.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.nativeAddEmptyRow(tableNativePtr, 1);
                cache.put(object, rowIndex);
                String realmGet$objectId = ((DBRaceRealmProxyInterface)object).realmGet$objectId();
                if (realmGet$objectId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.objectIdIndex, rowIndex, realmGet$objectId, false);
                } else {
                    // Null is written explicitly, matching the single-object insertOrUpdate.
                    Table.nativeSetNull(tableNativePtr, columnInfo.objectIdIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.statusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$status(), false);
                Table.nativeSetFloat(tableNativePtr, columnInfo.costIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$cost(), false);
                String realmGet$name = ((DBRaceRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$qualification = ((DBRaceRealmProxyInterface)object).realmGet$qualification();
                if (realmGet$qualification != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.qualificationIndex, rowIndex, realmGet$qualification, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.qualificationIndex, rowIndex, false);
                }
                String realmGet$weightInfo = ((DBRaceRealmProxyInterface)object).realmGet$weightInfo();
                if (realmGet$weightInfo != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weightInfoIndex, rowIndex, realmGet$weightInfo, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.weightInfoIndex, rowIndex, false);
                }
                String realmGet$startTime = ((DBRaceRealmProxyInterface)object).realmGet$startTime();
                if (realmGet$startTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.startTimeIndex, rowIndex, realmGet$startTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startTimeIndex, rowIndex, false);
                }
                String realmGet$type = ((DBRaceRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$trackType = ((DBRaceRealmProxyInterface)object).realmGet$trackType();
                if (realmGet$trackType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.trackTypeIndex, rowIndex, realmGet$trackType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.trackTypeIndex, rowIndex, false);
                }
                String realmGet$horseSort = ((DBRaceRealmProxyInterface)object).realmGet$horseSort();
                if (realmGet$horseSort != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.horseSortIndex, rowIndex, realmGet$horseSort, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.horseSortIndex, rowIndex, false);
                }
                String realmGet$place = ((DBRaceRealmProxyInterface)object).realmGet$place();
                if (realmGet$place != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.placeIndex, rowIndex, realmGet$place, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.placeIndex, rowIndex, false);
                }
                String realmGet$applyNumber = ((DBRaceRealmProxyInterface)object).realmGet$applyNumber();
                if (realmGet$applyNumber != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applyNumberIndex, rowIndex, realmGet$applyNumber, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applyNumberIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.bonusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$bonus(), false);
                String realmGet$bonusDistribution = ((DBRaceRealmProxyInterface)object).realmGet$bonusDistribution();
                if (realmGet$bonusDistribution != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.bonusDistributionIndex, rowIndex, realmGet$bonusDistribution, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.bonusDistributionIndex, rowIndex, false);
                }
                String realmGet$sketchMap = ((DBRaceRealmProxyInterface)object).realmGet$sketchMap();
                if (realmGet$sketchMap != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sketchMapIndex, rowIndex, realmGet$sketchMap, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sketchMapIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.liveStatusIndex, rowIndex, ((DBRaceRealmProxyInterface)object).realmGet$liveStatus(), false);
                String realmGet$liveUrl = ((DBRaceRealmProxyInterface)object).realmGet$liveUrl();
                if (realmGet$liveUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.liveUrlIndex, rowIndex, realmGet$liveUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.liveUrlIndex, rowIndex, false);
                }
                String realmGet$raceEventId = ((DBRaceRealmProxyInterface)object).realmGet$raceEventId();
                if (realmGet$raceEventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventIdIndex, rowIndex, realmGet$raceEventId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.raceEventIdIndex, rowIndex, false);
                }
                String realmGet$raceEventName = ((DBRaceRealmProxyInterface)object).realmGet$raceEventName();
                if (realmGet$raceEventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventNameIndex, rowIndex, realmGet$raceEventName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.raceEventNameIndex, rowIndex, false);
                }
                String realmGet$applyStartTime = ((DBRaceRealmProxyInterface)object).realmGet$applyStartTime();
                if (realmGet$applyStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applyStartTimeIndex, rowIndex, realmGet$applyStartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applyStartTimeIndex, rowIndex, false);
                }
                String realmGet$applyEndTime = ((DBRaceRealmProxyInterface)object).realmGet$applyEndTime();
                if (realmGet$applyEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.applyEndTimeIndex, rowIndex, realmGet$applyEndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.applyEndTimeIndex, rowIndex, false);
                }
                String realmGet$raceEventStartTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventStartTime();
                if (realmGet$raceEventStartTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventStartTimeIndex, rowIndex, realmGet$raceEventStartTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.raceEventStartTimeIndex, rowIndex, false);
                }
                String realmGet$raceEventEndTime = ((DBRaceRealmProxyInterface)object).realmGet$raceEventEndTime();
                if (realmGet$raceEventEndTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.raceEventEndTimeIndex, rowIndex, realmGet$raceEventEndTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.raceEventEndTimeIndex, rowIndex, false);
                }
                String realmGet$titleImage = ((DBRaceRealmProxyInterface)object).realmGet$titleImage();
                if (realmGet$titleImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.titleImageIndex, rowIndex, realmGet$titleImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.titleImageIndex, rowIndex, false);
                }
                String realmGet$images = ((DBRaceRealmProxyInterface)object).realmGet$images();
                if (realmGet$images != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.imagesIndex, rowIndex, realmGet$images, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imagesIndex, rowIndex, false);
                }
                String realmGet$desc = ((DBRaceRealmProxyInterface)object).realmGet$desc();
                if (realmGet$desc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.descIndex, rowIndex, realmGet$desc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.descIndex, rowIndex, false);
                }
                String realmGet$racecourse = ((DBRaceRealmProxyInterface)object).realmGet$racecourse();
                if (realmGet$racecourse != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.racecourseIndex, rowIndex, realmGet$racecourse, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.racecourseIndex, rowIndex, false);
                }
                String realmGet$racecourseName = ((DBRaceRealmProxyInterface)object).realmGet$racecourseName();
                if (realmGet$racecourseName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.racecourseNameIndex, rowIndex, realmGet$racecourseName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.racecourseNameIndex, rowIndex, false);
                }
                String realmGet$format = ((DBRaceRealmProxyInterface)object).realmGet$format();
                if (realmGet$format != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, realmGet$format, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged DBRace holding the current values of realmObject, for use outside the
     * Realm. DBRace has only scalar fields, so depth here affects only the early null return and
     * the reuse of cached copies. The cache maps managed objects to copies already made, so a
     * repeated object yields one unmanaged instance.
     */
    public static DBRace createDetachedCopy(DBRace realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For example, maxDepth 0 with currentDepth 0 makes a copy, while currentDepth 1 returns
        // null. A null realmObject returns null at any depth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // cache keys are the managed objects, and each entry pairs the copy with the depth at
        // which it was made.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DBRace unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Reached again at the same or a deeper level, so the earlier copy, made at least
                // as shallow, is returned unchanged.
                return (DBRace)cachedObject.object;
            } else {
                // Reached at a shallower depth, so the same unmanaged instance is refilled below,
                // and minDepth drops so that later visits compare against the new level. For
                // example, first seen at depth 3 and now at depth 1, minDepth becomes 1.
                unmanagedObject = (DBRace)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The first visit creates a new instance and caches it with the current depth before
            // the fields are filled.
            unmanagedObject = new DBRace();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$objectId(((DBRaceRealmProxyInterface) realmObject).realmGet$objectId());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$status(((DBRaceRealmProxyInterface) realmObject).realmGet$status());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$cost(((DBRaceRealmProxyInterface) realmObject).realmGet$cost());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$name(((DBRaceRealmProxyInterface) realmObject).realmGet$name());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$qualification(((DBRaceRealmProxyInterface) realmObject).realmGet$qualification());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$weightInfo(((DBRaceRealmProxyInterface) realmObject).realmGet$weightInfo());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$startTime(((DBRaceRealmProxyInterface) realmObject).realmGet$startTime());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$type(((DBRaceRealmProxyInterface) realmObject).realmGet$type());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$trackType(((DBRaceRealmProxyInterface) realmObject).realmGet$trackType());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$horseSort(((DBRaceRealmProxyInterface) realmObject).realmGet$horseSort());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$place(((DBRaceRealmProxyInterface) realmObject).realmGet$place());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$applyNumber(((DBRaceRealmProxyInterface) realmObject).realmGet$applyNumber());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$bonus(((DBRaceRealmProxyInterface) realmObject).realmGet$bonus());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$bonusDistribution(((DBRaceRealmProxyInterface) realmObject).realmGet$bonusDistribution());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$sketchMap(((DBRaceRealmProxyInterface) realmObject).realmGet$sketchMap());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$liveStatus(((DBRaceRealmProxyInterface) realmObject).realmGet$liveStatus());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$liveUrl(((DBRaceRealmProxyInterface) realmObject).realmGet$liveUrl());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$raceEventId(((DBRaceRealmProxyInterface) realmObject).realmGet$raceEventId());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$raceEventName(((DBRaceRealmProxyInterface) realmObject).realmGet$raceEventName());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$applyStartTime(((DBRaceRealmProxyInterface) realmObject).realmGet$applyStartTime());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$applyEndTime(((DBRaceRealmProxyInterface) realmObject).realmGet$applyEndTime());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$raceEventStartTime(((DBRaceRealmProxyInterface) realmObject).realmGet$raceEventStartTime());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$raceEventEndTime(((DBRaceRealmProxyInterface) realmObject).realmGet$raceEventEndTime());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$titleImage(((DBRaceRealmProxyInterface) realmObject).realmGet$titleImage());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$images(((DBRaceRealmProxyInterface) realmObject).realmGet$images());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$desc(((DBRaceRealmProxyInterface) realmObject).realmGet$desc());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$racecourse(((DBRaceRealmProxyInterface) realmObject).realmGet$racecourse());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$racecourseName(((DBRaceRealmProxyInterface) realmObject).realmGet$racecourseName());
        ((DBRaceRealmProxyInterface) unmanagedObject).realmSet$format(((DBRaceRealmProxyInterface) realmObject).realmGet$format());
        // Every field of the result holds the value the row had when this call read it; later
        // changes to the row do not reach it.
        return unmanagedObject;
    }

    /**
     * Lists every field as {name:value}, separated by commas inside "DBRace = [...]", in
     * FIELD_NAMES order, with null strings printed as null. Each getter runs checkIfValid, so
     * calling this from a thread other than the Realm's throws instead of returning text.
     */
    @Override
    public String toString() {
        // A deleted object or a closed Realm yields this fixed text instead of reaching getters
        // that would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DBRace = [");
        stringBuilder.append("{objectId:");
        // Each string getter is called twice, once for the null test and once for the value, and
        // each call reads the row again.
        stringBuilder.append(realmGet$objectId() != null ? realmGet$objectId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{status:");
        // Primitive values are appended directly, because they cannot be null.
        stringBuilder.append(realmGet$status());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{cost:");
        stringBuilder.append(realmGet$cost());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{qualification:");
        stringBuilder.append(realmGet$qualification() != null ? realmGet$qualification() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weightInfo:");
        stringBuilder.append(realmGet$weightInfo() != null ? realmGet$weightInfo() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(realmGet$startTime() != null ? realmGet$startTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trackType:");
        stringBuilder.append(realmGet$trackType() != null ? realmGet$trackType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{horseSort:");
        stringBuilder.append(realmGet$horseSort() != null ? realmGet$horseSort() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append(realmGet$place() != null ? realmGet$place() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applyNumber:");
        stringBuilder.append(realmGet$applyNumber() != null ? realmGet$applyNumber() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bonus:");
        stringBuilder.append(realmGet$bonus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bonusDistribution:");
        stringBuilder.append(realmGet$bonusDistribution() != null ? realmGet$bonusDistribution() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sketchMap:");
        stringBuilder.append(realmGet$sketchMap() != null ? realmGet$sketchMap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveStatus:");
        stringBuilder.append(realmGet$liveStatus());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liveUrl:");
        stringBuilder.append(realmGet$liveUrl() != null ? realmGet$liveUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{raceEventId:");
        stringBuilder.append(realmGet$raceEventId() != null ? realmGet$raceEventId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{raceEventName:");
        stringBuilder.append(realmGet$raceEventName() != null ? realmGet$raceEventName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applyStartTime:");
        stringBuilder.append(realmGet$applyStartTime() != null ? realmGet$applyStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{applyEndTime:");
        stringBuilder.append(realmGet$applyEndTime() != null ? realmGet$applyEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{raceEventStartTime:");
        stringBuilder.append(realmGet$raceEventStartTime() != null ? realmGet$raceEventStartTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{raceEventEndTime:");
        stringBuilder.append(realmGet$raceEventEndTime() != null ? realmGet$raceEventEndTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{titleImage:");
        stringBuilder.append(realmGet$titleImage() != null ? realmGet$titleImage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{images:");
        stringBuilder.append(realmGet$images() != null ? realmGet$images() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{desc:");
        stringBuilder.append(realmGet$desc() != null ? realmGet$desc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{racecourse:");
        stringBuilder.append(realmGet$racecourse() != null ? realmGet$racecourse() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{racecourseName:");
        stringBuilder.append(realmGet$racecourseName() != null ? realmGet$racecourseName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format:");
        stringBuilder.append(realmGet$format() != null ? realmGet$format() : "null");
        stringBuilder.append("}");
        // Closes the list after format, which has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Gives the static helpers access to this proxy's Realm and row. copyOrUpdate and both insert
     * forms read it to compare paths and to get row indexes.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes where the row lives, not what it holds, which matches equals. Two proxies for the
     * same row of the same table in the same file hash alike, even if obtained separately. The
     * hash changes if the row index changes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17 and 31 combining. For rowIndex 5 the last term adds 5, since 5 >>> 32 is 0
        // and 5 ^ 0 is 5. For rowIndex 2^32 + 3, the high and low halves fold to 1 ^ 3, which is
        // 2.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they refer to the same row index of the same table in the same
     * Realm file. Field values are not compared, so two rows with identical contents are not
     * equal. Because of the getClass check, a plain DBRace never equals a proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DBRaceRealmProxy aDBRace = (DBRaceRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDBRace.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDBRace.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row index is compared last, after the file and the table have matched.
        if (proxyState.getRow$realm().getIndex() != aDBRace.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The same table name string that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_DBRace";
    }

}
