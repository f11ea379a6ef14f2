package confetti

import android.graphics.Color
import confetti2.ConfettiConfig
import confetti2.ParticleRenderer
import confetti2.ParticleShapes
import confetti2.ParticleSize
import confetti2.Vector2
import emitters.SocketEmitter
import nl.dionsegijn.konfetti.KonfettiView
import particles.ParticleSystem
import app.math.values.FloatPair
import app.math.values.RandomSample
import java.util.Random

class ConfettiEmitter(val view: KonfettiView) {

        var  particleSystem : ParticleSystem? = null
        
        val sizeGenerator :FloatPair
        val speedGenerator:RandomSample

        var colors:IntArray = intArrayOf(Color.RED)
        var sizes:Array<ParticleSize> = arrayOf(ParticleSize(16,5f))
        var shapes:Array<ParticleRenderer> = arrayOf(ParticleShapes.Default)

        val emitterConfig: ConfettiConfig

        val gravity: Vector2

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
            gravity = Vector2(0f, 0.01f)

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
            speedGenerator.minSpeed = 1f
            speedGenerator.maxSpeed = 5f
        }

        fun start(source: SocketEmitter){
            // Each call builds a new system from the current sizes, shapes and colors, replacing
            // any earlier one in particleSystem.
            particleSystem = ParticleSystem(sizeGenerator, speedGenerator, gravity, sizes, shapes, colors, emitterConfig, source)
            view.b.add(this)
            view.invalidate()
        }

}
