package test.com.carefulsupport.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import test.com.carefulsupport.data.db.entity.GroupEntity;
import test.com.carefulsupport.data.db.entity.NumberEntity;

/**
 * The reply of api.php: the numbers to test and the groups they belong to.
 */
public class NumberStruct {
    @SerializedName("numbers")
    private List<NumberEntity> numbers;

    @SerializedName("groups")
    private List<GroupEntity> groups;

    /** A missing list reads as empty. */
    public List<NumberEntity> getNumbers() {
        return numbers == null ? new ArrayList<NumberEntity>() : numbers;
    }

    public List<GroupEntity> getGroups() {
        return groups == null ? new ArrayList<GroupEntity>() : groups;
    }
}
