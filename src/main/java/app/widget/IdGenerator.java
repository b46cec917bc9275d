package app.widget;

import com.bumptech.glide.MiscUtilsKt;

public final class IdGenerator {
public IdGenerator(int currentId, int generatorId, int marker) {
    this.currentId = currentId;
    this.generatorId = generatorId;
}

public IdGenerator(int generatorId, int startId) {
    // the generator ID may only use the lowest bit
    MiscUtilsKt.require((generatorId & 1) == generatorId, "Generator ID %d contains more than %d reserved bits", generatorId, 1);

    this.generatorId = generatorId;

    // the start ID must carry the same generator bit
    MiscUtilsKt.require((startId & 1) == generatorId, "Cannot supply target ID from different generator ID");

    currentId = startId;
}

public int currentId;

public final int generatorId;
}
