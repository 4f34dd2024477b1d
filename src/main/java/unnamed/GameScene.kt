/*
 * Runs a fixed list of components and a mutable list of layers through a render loop paced by
 * sleeping. Each draw sleeps one frame delay and clears the colour and stencil buffers. Unless the
 * scene is hidden, it then runs load, update and draw on the components and then on the layers.
 * Release frees both lists and empties the layers, while resize and frame-rate changes go out to
 * both.
 */
package unnamed

import android.opengl.GLES30
import android.os.SystemClock

class GameScene: BaseScene() {
    var hidden = false
    val framesPerSecond = 24.0
    /**
     * 1000 / 24 is 41.67, which toLong truncates to 41 ms.
     */
    var frameDelayMs = (1000.0 / framesPerSecond).toLong()

    val layers = ArrayList<NoOpListener>()

    val components: List<GameComponent> = listOf(
        ParticleComponent(),
        TouchComponent()
    )

    fun waitFrame() {
        SystemClock.sleep(frameDelayMs)
    }

    fun tick() {
        components.forEach(GameComponent::update)
        layers.forEach(NoOpListener::update)
    }

    // Looks up the component whose runtime class is exactly [clazz].
    @Suppress("UNCHECKED_CAST")
    fun <T : GameComponent> getComponent(clazz: Class<T>): T =
        components.firstOrNull { it.javaClass == clazz } as T

    fun loadAll() {
        components.forEach { it.load() }
        layers.forEach { it.load() }
    }

    override fun release() {
        components.forEach { it.release() }
        layers.forEach { it.release() }
        // Only layers are emptied, because the component list is fixed and its entries are kept
        // after release.
        layers.clear()
    }

    override fun applyFrameRate() {
        frameDelayMs = (1000.0 / framesPerSecond).toLong()
        components.forEach { it.applyFrameRate() }
        layers.forEach { it.applyFrameRate() }
    }

    override fun draw() {
        waitFrame()
        ServiceRegistry.txPrimary.glClear(GLES30.GL_COLOR_BUFFER_BIT)
        ServiceRegistry.txPrimary.glClear(GLES30.GL_STENCIL_BUFFER_BIT)
        // When hidden, the buffers are still cleared, so the surface is blank rather than showing
        // the last frame.
        if (hidden) return
        ServiceRegistry.txPrimary.glClearColor(
            0F, 0F, 0F, 0F
        )
        loadAll()
        tick()
        components.forEach(GameComponent::draw)
        layers.forEach(NoOpListener::draw)
    }

    override fun resize(width: Int, height: Int) {
        components.forEach {
            it.resize(width, height)
        }
        layers.forEach {
            it.resize(width, height)
        }
    }
}
