/*
 * Group row, also filled by Gson from the server reply. id is the local key Room assigns; groupID
 * is the server's id, indexed for lookups but not unique, so one groupID can appear in several
 * rows.
 */
package test.com.carefulsupport.data.db.entity;

import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * Row of the groups table, also parsed from api.php by Gson under the field names.
 */
@Entity(tableName = "groups", indices = {@Index(value = "groupID", name = "groupID_index")})
public class GroupEntity {
    // Left at 0, an insert gets a new key from SQLite.
    @PrimaryKey(autoGenerate = true)
    private long id;

    private String groupID;

    private String groupName;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
