// Stand-in for Vault Hunters: the greed rebirth trial objective (fight state, phase). Not the real code.
package iskallia.vault.core.vault.objective;

import iskallia.vault.core.data.key.FieldKey;

public class RebirthObjective extends Objective {
    public static final FieldKey<Boolean> FIGHT_STARTED = new FieldKey<>("fight_started");
    public static final FieldKey<Boolean> TRIAL_ENDED = new FieldKey<>("trial_ended");
    public static final FieldKey<Integer> CURRENT_PHASE = new FieldKey<>("current_phase");
}
