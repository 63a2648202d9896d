// Stand-in for Vault Hunters: the common vault events that can be registered on and fired. Not the real code.
package iskallia.vault.core.event;

import iskallia.vault.core.event.common.ListenerLeaveEvent;
import iskallia.vault.core.event.common.ShopPedestalGenerationEvent;
import iskallia.vault.core.event.common.VendoorRoomOpenEvent;

public class CommonEvents {
    public static final ListenerLeaveEvent LISTENER_LEAVE = new ListenerLeaveEvent();
    public static final ShopPedestalGenerationEvent SHOP_PEDESTAL_LOOT_GENERATION = new ShopPedestalGenerationEvent();
    public static final VendoorRoomOpenEvent VENDOOR_ROOM_OPEN = new VendoorRoomOpenEvent();
}
