/*
 * Builds three identical tables, each sized to the number of ResourceStatus constants and filled
 * once when the class loads.
 */
package com.talvino.musera.ui.phoneVerification;

import com.talvino.musera.api.ResourceStatus;

// Ordinal lookup tables for switches over ResourceStatus.
public final class VerificationStatusMap {
    /**
     * Indexed by ordinal: SUCCESS gives 1, ERROR 2, LOADING 3, and any other constant keeps the
     * default 0.
     */
    public static final int[] $SwitchMap$com$talvino$musera$api$ResourceStatus = new int[ResourceStatus.values().length];
    public static final int[] $SwitchMap$com$talvino$musera$api$ResourceStatus$;
    public static final int[] $SwitchMap$com$talvino$musera$api$ResourceStatus$$;

    static {
        $SwitchMap$com$talvino$musera$api$ResourceStatus[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$talvino$musera$api$ResourceStatus[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$com$talvino$musera$api$ResourceStatus[ResourceStatus.LOADING.ordinal()] = 3;
        // The second and third tables get the same mapping; being final without an initializer,
        // they can only be assigned in this static block.
        $SwitchMap$com$talvino$musera$api$ResourceStatus$ = new int[ResourceStatus.values().length];
        $SwitchMap$com$talvino$musera$api$ResourceStatus$[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$talvino$musera$api$ResourceStatus$[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$com$talvino$musera$api$ResourceStatus$[ResourceStatus.LOADING.ordinal()] = 3;
        $SwitchMap$com$talvino$musera$api$ResourceStatus$$ = new int[ResourceStatus.values().length];
        $SwitchMap$com$talvino$musera$api$ResourceStatus$$[ResourceStatus.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$talvino$musera$api$ResourceStatus$$[ResourceStatus.ERROR.ordinal()] = 2;
        $SwitchMap$com$talvino$musera$api$ResourceStatus$$[ResourceStatus.LOADING.ordinal()] = 3;
    }
}
