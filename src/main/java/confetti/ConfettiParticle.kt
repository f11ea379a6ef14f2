/*
 * Holds the state of one confetti particle: its position, the force on it, its colour, its size
 * converted from dp to pixels and a paint set to that colour. The init block picks a random start
 * speed only when useRandomSpeed is set; otherwise speed stays 0.
 */
package confetti

import android.content.res.Resources
import android.graphics.Paint
import nl.dionsegijn.konfetti.models.Vector
import kotlin.random.Random

class ConfettiParticle(startPosition:Vector,
                       val color: Int,
                       size: ParticleSize,
                       val shape: ParticleRenderer,
                       var lifespan:Long,
                       val rotating:Boolean,
                       forcex:Vector,
                       useRandomSpeed:Boolean,
                       hasDrag:Boolean,
                       speedScale: Float,
                       val fadeEnabled: Boolean) {

    val position:Vector
    val acceleration: Vector = Vector(0f, 0f)
    val force: Vector
    val hasDrag:Boolean
    val rotationSpeed = -1f

    var velocity: Float = 0f
    var speed: Float = 0.0f

    val density = Resources.getSystem().displayMetrics.density
    val height = size.mass
    /**
     * Pixels are dp times the system display density, so 16 dp at density 2 gives 32 px; baseSize
     * starts from this value.
     */
    val sizePx = size.sizeInDp * Resources.getSystem().displayMetrics.density
    val paint :Paint = Paint()

    var baseSize = sizePx
    val lifetimeFrames = 60f
    var alpha = 255

    init {
        this.position = startPosition
        this.force = forcex
        this.hasDrag = hasDrag

        // random start speed based on screen density, scaled by speedScale
        val speedMin = 0.29f
        // With density 2, speedfactor is 0.58 and speedvariation is 1.74, so the unscaled speed
        // falls in [0.58, 2.32) before speedScale multiplies it.
        val speedfactor = this.density * speedMin
        val speedvariation = 3f * speedfactor

        if(useRandomSpeed)
            this.speed = ((Random.nextFloat() * speedvariation) + speedfactor)*speedScale

        paint.color = color

    }
}
