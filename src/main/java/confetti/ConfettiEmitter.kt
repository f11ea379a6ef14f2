package confetti

import android.graphics.Color
import nl.dionsegijn.konfetti.models.Vector
import nl.dionsegijn.konfetti.emitters.Emitter
import nl.dionsegijn.konfetti.KonfettiView
import app.math.values.FloatPair
import app.math.values.RandomSample
import java.util.Random

/**
 * A copy of the confetti library's particle system over the app's own model classes (an
 * unused other version). Its start no longer hands a system to the view: the view takes only the
 * library's own systems.
 */
class ConfettiEmitter(val view: KonfettiView) {

        // The library's render system takes its own model types, not these copies:
        // (library-internal lines: library-internals/confetti/ConfettiEmitterLibraryInternals.kt, part 1)
        
        val sizeGenerator :FloatPair
        val speedGenerator:RandomSample

        var colors:IntArray = intArrayOf(Color.RED)
        var sizes:Array<ParticleSize> = arrayOf(ParticleSize(16,5f))
            private set
        var shapes:Array<ParticleRenderer> = arrayOf() // arrayOf(ParticleShapes.Default)
            private set

        val emitterConfig: ConfettiConfig

        val gravity: Vector

        init {

            val rand = Random()

            sizeGenerator = FloatPair()

            speedGenerator = RandomSample(rand)

            emitterConfig = ConfettiConfig().apply {
                this.fadeOut = false
                this.timeToLive = 2000
                this.rotate = true
                this.accelerate = true
                this.delay = 0
                this.speedDensityIndependent = true
            }

            // Positive y points down the screen in Android view coordinates.
            gravity = Vector(0f, 0.01f)

        }

        fun setShapes(vararg shapes:ParticleRenderer){
           // This replaces the array rather than changing it, so a system already built by start
           // keeps the shapes it was given.
           this.shapes = shapes.filterIsInstance<ParticleRenderer>().toTypedArray()
        }

        fun setSizes(vararg sizes:ParticleSize){
            // As with setShapes, only a system created by a later start sees the new sizes.
            this.sizes = sizes.filterIsInstance<ParticleSize>().toTypedArray()
        }

        fun resetSpeed(){
            // The library's velocity module had these; the app's sample holder does not:
            // (library-internal lines: library-internals/confetti/ConfettiEmitterLibraryInternals.kt, part 2)
        }

        fun start(source: Emitter){
            // Each call builds a new system from the current sizes, shapes and colors, replacing
            // any earlier one in particleSystem.
            // (library-internal lines: library-internals/confetti/ConfettiEmitterLibraryInternals.kt, part 3)
            view.invalidate()
        }

}
