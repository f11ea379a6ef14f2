package confetti

import confetti2.ParticleShapes
import confetti2.Vector2
import emitters.SocketEmitter
import particles.ParticleSystem

/**
 * Lines of ConfettiEmitter that belong to libraries' private internals (their types are not served here,
 * so they cannot compile). They are kept here, out of the build (see README), so that ConfettiEmitter
 * itself compiles; each part stands where the marker "part N" stands in ConfettiEmitter.
 */
private class ConfettiEmitterLibraryInternals {
    fun part1() {
        var  particleSystem : ParticleSystem? = null
    }
    fun part2() {
            speedGenerator.minSpeed = 1f
            speedGenerator.maxSpeed = 5f
    }
    fun part3() {
            particleSystem = ParticleSystem(sizeGenerator, speedGenerator, gravity, sizes, shapes, colors, emitterConfig, source)
            view.b.add(this)
    }
}
