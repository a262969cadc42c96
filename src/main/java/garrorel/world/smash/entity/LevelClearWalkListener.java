/*
 * Middle stage of the level-clear chain. Its two-argument callback registers an a_2 modifier built
 * with 1.5f, 1 and 0, clears U, shows the stand frame and schedules LevelClearSaveTimer after
 * 1.5f.
 */
package garrorel.world.smash.entity;

import org.andengine.b.b.b.b;

final class LevelClearWalkListener implements org.andengine.c.a.h.a_2 {

        final LevelClearListener clearListener;

        LevelClearWalkListener(LevelClearListener listener) {
                this.clearListener = listener;
        }

        

        @Override
        public final void a(Object pItem) {
        }

        @Override
        public final void a(org.andengine.g.g.g pEntity, Object pObject) {
            this.clearListener.player.a(new org.andengine.c.a.a_2(1.5f, 1, 0));
                this.clearListener.player.U = false;
                this.clearListener.player.setStandPose();
                this.clearListener.player.a(new b(1.5f, new LevelClearSaveTimer(this)));
}

}
