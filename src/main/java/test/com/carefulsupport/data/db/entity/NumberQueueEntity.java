/*
 * Row for the number_queue table, which reuses the columns inherited from NumberEntity so a number
 * can be copied into a separate queue table.
 */
package test.com.carefulsupport.data.db.entity;

import androidx.room.Entity;

@Entity(tableName = "number_queue")
public class NumberQueueEntity extends NumberEntity {
    public NumberQueueEntity() {

    }

    /**
     * Copies every stored field except numberID, which stays 0 so Room generates a new queue ID.
     */
    public NumberQueueEntity(NumberEntity numberSt) {
        this.setAssignedGroup(numberSt.getAssignedGroup());
        this.setTariff(numberSt.getTariff());
        this.setCountry(numberSt.getCountry());
        this.setCode(numberSt.getCode());
        this.setCurrency(numberSt.getCurrency());
        this.setSubAccountRate(numberSt.getSubAccountRate());
        this.setNumber(numberSt.getNumber());
        this.setCalled(numberSt.isCalled());
    }
}
