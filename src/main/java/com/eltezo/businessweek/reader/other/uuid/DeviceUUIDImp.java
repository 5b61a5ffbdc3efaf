/*
 * Contract for getting a device UUID; DeviceUUID implements it.
 */
package com.eltezo.businessweek.reader.other.uuid;

import java.util.UUID;

public interface DeviceUUIDImp {
    UUID getUUID();
}
